package app.chat

import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.chat.QuickMsgDialog

/**
 * 收起键盘并弹出快捷消息框。
 */
class ShowQuickMsgAction(
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        // The keyboard is hidden first so the dialog does not open over it. The value must be a
        // QuickMsgDialog, or the cast throws.
        CommonUtils.hideKeyboard(activity)
        val dlg = activity.quickMsgDialog.value
        (dlg as QuickMsgDialog).show()
    }
}
