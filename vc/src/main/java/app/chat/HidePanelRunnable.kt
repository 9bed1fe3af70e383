/*
 * Hides the soft keyboard for the chat screen, then releases the screen's input intercept.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

class HidePanelRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        activity.softKeyboardUtils.hideKeyboard(activity)
        activity.setInputIntercept(false)
    }
}
