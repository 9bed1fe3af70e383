package app.chat

import app.im.message.CommonUtils
import com.obnotro.vc.func.chat.ChatActivity

/**
 * 收起键盘并弹出快捷消息框。
 */
class ShowQuickMsgAction(
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        // The keyboard is hidden first so the dialog does not open over it.
        CommonUtils.hideKeyboard(activity)
        activity.quickMsgDialog.value.show()
    }
}
