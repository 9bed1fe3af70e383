/*
 * Drives the more-features panel's close animation. The panel is hidden as the animation starts,
 * and it is recorded as closed only when the animation ends.
 */
package app.chat

import android.animation.Animator
import androidx.core.view.isGone
import com.obnotro.vc.func.chat.ChatActivity

class MoreFeatureAnimatorListener(private val activity: ChatActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.layoutMoreFeature.root.isGone = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.isMoreFeaturePanelShown = false
        activity.setInputIntercept(false)
    }

    /**
     * Cancel releases the input intercept but leaves isMoreFeaturePanelShown set to true.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.setInputIntercept(false)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
