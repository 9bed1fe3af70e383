/*
 * Builds the whole bottom sheet in init, so type and isMine fix the title and the action label
 * once the menu is constructed.
 */
package dialog

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogReportMomentBinding

/**
 * The menu of a moment ([type] 1) or a comment (2) at the bottom of the screen: its one action deletes one's own
 * ([isMine]) and reports another user's. The action runs the listener and closes the menu.
 */
class MomentItemMenu(private val type: Int, private val isMine: Boolean, activity: BaseActivity<*>) : Dialog(activity) {
    /**
     * Inflated from the dialog's own layoutInflater during construction, before init uses it.
     */
    private val binding = DialogReportMomentBinding.inflate(layoutInflater)
    private var onAction: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Any type other than 1 gets the comment title.
        binding.toolbarReportMoment.setTitle(activity.getString(if (type == 1) R.string.moment_menu_title else R.string.comment_menu_title))
        binding.toolbarReportMoment.setLeftBtn { dismiss() }
        binding.tvReportPost.setText(if (isMine) R.string.delete else R.string.report)
        binding.tvReportPost.setOnClickListener {
            // Closes before running the listener; when no listener is set, the click only closes
            // the menu.
            dismiss()
            onAction?.invoke()
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one runs.
     */
    fun setOnActionListener(listener: () -> Unit) { onAction = listener }
}
