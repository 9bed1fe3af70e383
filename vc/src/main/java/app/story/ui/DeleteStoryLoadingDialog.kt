/*
 * A full-screen loading dialog that the user cannot dismiss. Back presses and outside touches are
 * ignored, and show() returns early when the dialog is already visible, so repeated calls do not
 * stack.
 */
package app.story.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.obnotro.vc.databinding.DialogDeleteStoryLoadingBinding

class DeleteStoryLoadingDialog(context: Context) : Dialog(context) {
    var binding = DialogDeleteStoryLoadingBinding.inflate(LayoutInflater.from(context))

    override fun onBackPressed() {
    }

    override fun show() {
        if (isShowing) return
        super.show()
    }

    init {
        setContentView(binding.root)
        // The attributes are reassigned so the MATCH_PARENT size takes effect. The null background
        // removes the default dialog frame.
        window?.attributes?.apply {
            width = MATCH_PARENT
            height = MATCH_PARENT
            window?.attributes = this
        }
        window?.setBackgroundDrawable(null)
        setCanceledOnTouchOutside(false)
    }
}
