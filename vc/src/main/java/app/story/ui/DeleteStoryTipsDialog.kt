/*
 * A full-screen tips dialog that back presses and outside touches cannot close. show() skips if
 * the dialog is already visible. onConfirm is a callback that the caller may set. Clicks on
 * messageText and titleText go to ConfirmClickListener and DismissClickListener, each given this
 * dialog.
 */
package app.story.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.obnotro.vc.databinding.DialogDeleteStoryTipsBinding

class DeleteStoryTipsDialog(context: Context) : Dialog(context) {
    val binding = DialogDeleteStoryTipsBinding.inflate(LayoutInflater.from(context))

    @JvmField var onConfirm: (() -> Unit)? = null

    override fun onBackPressed() {
    }

    override fun show() {
        if (isShowing) return
        super.show()
    }

    init {
        setContentView(binding.root)
        window?.attributes?.apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
            window?.attributes = this
        }
        window?.setBackgroundDrawable(null)
        setCanceledOnTouchOutside(false)
        binding.messageText.setOnClickListener(ConfirmClickListener(this))
        binding.titleText.setOnClickListener(DismissClickListener(this))
    }
}
