/*
 * Inflates a layout whose root is a FrameLayout holding one TextView, wraps both in a
 * DialogAccountExpiredBinding and sets that root as the dialog's content. Touches outside and the
 * back key do not close it, so the user responds through the click listener set on that text view.
 */
package app.main.listener

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.video.andr.R
import com.obnotro.vc.databinding.DialogAccountExpiredBinding

/**
 * 账户过期弹窗
 */
class AccountExpiredDialog(context: Context) : Dialog(context, R.style.ft) {
    
    val binding: DialogAccountExpiredBinding
    
    var onConfirm: (() -> Unit)? = null

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.by, null, false)
        val id = R.id.a8r
        val findViewById = inflate.findViewById<TextView>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        binding = DialogAccountExpiredBinding(inflate as FrameLayout, findViewById)
        setCanceledOnTouchOutside(false)
        setContentView(binding.rootLayout)
        binding.messageText.setOnClickListener(DismissCallbackClickListener(this))
    }

    override fun onBackPressed() {
        // 禁止返回键关闭
    }
}
