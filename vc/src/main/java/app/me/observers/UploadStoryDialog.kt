/*
 * Shows a full-screen, transparent, undimmed dialog that holds one message view. Touching outside
 * or pressing back does not close it; only clicking that message does, through a listener built
 * from this dialog.
 */
package app.me.observers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.video.andr.R
import com.obnotro.vc.databinding.DialogUploadStoryBinding

class UploadStoryDialog(context: Context) : Dialog(context) {
    lateinit var binding: DialogUploadStoryBinding
    @JvmField var onCancelListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.db, null, false)

        val messageView = view.findViewById<TextView>(R.id.a45)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.a45))
        binding = DialogUploadStoryBinding(view as FrameLayout, messageView)

        // The attributes are set back with setAttributes so the match-parent size takes effect,
        // and each step is skipped when the dialog has no window.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        params?.let { window?.setAttributes(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0.0f)

        setCanceledOnTouchOutside(false)
        setContentView(binding.rootLayout)

        binding.messageText.setOnClickListener(DialogDismissListener(this))
    }

    /**
     * Left empty so the back key never cancels the dialog while it is showing.
     */
    override fun onBackPressed() {
        // Disable back press
    }
}
