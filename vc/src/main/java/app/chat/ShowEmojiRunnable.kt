/*
 * Shows the emoji panel at once, with no animation, then releases the input intercept.
 * emojiPanelShown is not updated here.
 */
package app.chat

import androidx.core.view.isVisible
import com.obnotro.vc.func.chat.ChatActivity

class ShowEmojiRunnable(private val activity: ChatActivity) : Runnable {
    override fun run() {
        with(activity.binding.layoutEmoji.root) {
            isVisible = true
        }
        activity.setInputIntercept(false)
    }
}
