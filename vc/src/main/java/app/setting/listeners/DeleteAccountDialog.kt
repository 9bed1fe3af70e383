/*
 * Builds a delete-account dialog from an inflated binding that an outside touch cannot close.
 * Tapping the message text runs the confirm listener and tapping the title text runs the dismiss
 * listener, and each listener is handed this dialog.
 */
package app.setting.listeners

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import com.video.andr.R
import com.obnotro.vc.databinding.DialogDeleteAccountBinding

class DeleteAccountDialog(context: Context) : Dialog(context, R.style.ft) {

    private val binding: DialogDeleteAccountBinding
    /**
     * Callers can set this callback; it starts as null.
     */
    var dismissListener: (() -> Unit)? = null

    init {
        binding = DialogDeleteAccountBinding.inflate(LayoutInflater.from(context))
        // 禁止点击外部关闭
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        binding.messageText.setOnClickListener(DialogConfirmClickListener(this))
        binding.titleText.setOnClickListener(DialogDismissClickListener(this))
    }

}
