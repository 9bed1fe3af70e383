/*
 * Builds a tips dialog from an inflated layout by wiring each required child view into a
 * DialogStoryTipsBinding, then shows its root as the content. Touching outside does not close it;
 * clicking the message text closes it through a listener built from this dialog.
 */
package app.me.observers

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.video.andr.R
import com.obnotro.vc.databinding.DialogStoryTipsBinding

class StoryTipsDialog(context: Context) : Dialog(context, R.style.ft) {
    lateinit var binding: DialogStoryTipsBinding
    @JvmField var onCancelListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.d6, null, false)
        // If any of the ten child ids is missing from the layout, construction stops with an
        // exception that names that resource.
        binding = DialogStoryTipsBinding(
            view as FrameLayout,
            findRequiredView(view, R.id.np),
            findRequiredView(view, R.id.tz),
            findRequiredView(view, R.id.u0),
            findRequiredView(view, R.id.u1),
            findRequiredView(view, R.id.u2),
            findRequiredView(view, R.id.u3),
            findRequiredView(view, R.id.a4r),
            findRequiredView(view, R.id.a4s),
            findRequiredView(view, R.id.a8r),
            findRequiredView(view, R.id.aa3)
        )

        setCanceledOnTouchOutside(false)
        setContentView(binding.rootLayout)

        binding.messageText.setOnClickListener(DialogCloseListener(this))
    }

    /**
     * The view type comes from the binding constructor parameter each call fills, and a null
     * lookup throws instead of passing null on.
     */
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
