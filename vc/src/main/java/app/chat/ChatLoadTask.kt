/*
 * Refreshes the latest messages with argument 0, then attaches the soft keyboard utility to the
 * activity.
 */
package app.chat

import app.im.message.refreshLatest
import com.obnotro.vc.func.chat.ChatActivity

/** 刷新后重新绑定软键盘工具 */
class ChatLoadTask(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.refreshLatest(0L)
        activity.softKeyboardUtils.attach(activity)
    }
}
