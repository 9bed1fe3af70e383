/*
 * Runs the swipe refresh with argument 0, then attaches the soft keyboard utility to the activity
 * again.
 */
package app.chat

import app.im.message.refreshOnSwipe
import com.obnotro.vc.func.chat.ChatActivity

/** 刷新后重新绑定软键盘工具 */
class ChatRefreshTask(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.refreshOnSwipe(0L)
        activity.softKeyboardUtils.attach(activity)
    }
}
