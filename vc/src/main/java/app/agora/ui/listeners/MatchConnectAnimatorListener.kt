/*
 * Cleans up AgoraMatchConnectView when its animation ends; start, cancel and repeat events do
 * nothing.
 */
package app.agora.ui.listeners

import android.animation.Animator
import android.view.View
import com.obnotro.vc.func.agora.ui.AgoraMatchConnectView

/**
 * 动画结束时隐藏文案并停止动画
 */
class MatchConnectAnimatorListener(
    private val view: AgoraMatchConnectView,
) : Animator.AnimatorListener {


    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // Runs the hide-and-cancel step only while autoRemove is false, then sets it, so the step
        // runs once.
        if (!view.autoRemove) {
            view.matchText.visibility = View.GONE
            view.matchAnimator.cancel()
            view.autoRemove = true
        }
        // Removal checks connected on every end, independent of autoRemove.
        if (view.connected) {
            view.removeFromParent()
        }
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
