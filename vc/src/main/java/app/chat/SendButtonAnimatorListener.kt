/*
 * Drives the voice panel's close animation. The panel is hidden as the animation starts, and it is
 * recorded as closed only when the animation ends.
 */
package app.chat

import android.animation.Animator
import androidx.core.view.isGone
import com.obnotro.vc.func.chat.ChatActivity

class SendButtonAnimatorListener(private val activity: ChatActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.layoutVoice.root.isGone = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.voicePanelShown = false
        activity.setInputIntercept(false)
    }

    /**
     * Cancel releases the input intercept but leaves voicePanelShown set to true.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.setInputIntercept(false)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
