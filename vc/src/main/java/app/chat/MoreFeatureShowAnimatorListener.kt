/*
 * Handles the show animation of the chat's more-feature panel. Start and repeat do nothing, while
 * both cancel and end release the activity's input interception, so touches are not left blocked
 * however the animation stops.
 */
package app.chat

import android.view.View
import com.obnotro.vc.func.chat.ChatActivity

/**
 * “更多功能”面板动画监听：结束时显示面板并标记已展开，取消或结束都解除输入拦截。
 */
class MoreFeatureShowAnimatorListener(
    private val activity: ChatActivity
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationStart(animator: android.animation.Animator) {
    }
    override fun onAnimationRepeat(animator: android.animation.Animator) {
    }

    /**
     * A cancelled animation still lifts input interception but leaves the panel hidden and
     * isMoreFeaturePanelShown unchanged.
     */
    override fun onAnimationCancel(animator: android.animation.Animator) {
        activity.setInputIntercept(false)
    }

    /**
     * The panel is shown and flagged only when the animation ends, and input interception is
     * lifted last.
     */
    override fun onAnimationEnd(animator: android.animation.Animator) {
        val panelRoot = activity.binding.layoutMoreFeature.root
        panelRoot.visibility = View.VISIBLE
        activity.isMoreFeaturePanelShown = true
        // Interception is released only after the flag is set, so the next input already sees the
        // panel marked as shown.
        activity.setInputIntercept(false)
    }
}
