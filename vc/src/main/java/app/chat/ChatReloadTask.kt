/*
 * Reloads history with argument 0, then attaches the activity's soft keyboard utility again.
 */
package app.chat

import app.im.message.reloadHistory
import com.obnotro.vc.func.chat.ChatActivity

/** 重新加载后重新绑定软键盘工具 */
class ChatReloadTask(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.reloadHistory(0L)
        activity.softKeyboardUtils.attach(activity)
    }
}
