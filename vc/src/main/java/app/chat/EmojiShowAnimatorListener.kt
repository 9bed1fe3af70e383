/*
 * Drives the emoji panel's open animation. The panel becomes visible and is recorded as shown only
 * when the animation ends, and the input intercept is released on both end and cancel.
 */
package app.chat

import android.animation.Animator
import androidx.core.view.isVisible
import com.obnotro.vc.func.chat.ChatActivity

class EmojiShowAnimatorListener(private val activity: ChatActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        with(activity.binding.layoutEmoji.root) {
            isVisible = true
        }
        activity.emojiPanelShown = true
        activity.setInputIntercept(false)
    }

    /**
     * On cancel the panel stays hidden and emojiPanelShown keeps its previous value.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.setInputIntercept(false)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
