/*
 * Drives the emoji panel's close animation. The panel is hidden as soon as the animation starts,
 * and it is recorded as closed only when the animation ends.
 */
package app.chat

import android.animation.Animator
import androidx.core.view.isGone
import com.obnotro.vc.func.chat.ChatActivity

class EmojiAnimatorListener(private val activity: ChatActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.layoutEmoji.root.isGone = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.emojiPanelShown = false
        activity.setInputIntercept(false)
    }

    /**
     * Cancel releases the input intercept but leaves emojiPanelShown unchanged, so a cancelled
     * close still counts the panel as shown.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.setInputIntercept(false)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
