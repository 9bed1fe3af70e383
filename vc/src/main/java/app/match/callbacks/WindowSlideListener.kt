/*
 * Moves the panel's window to dockX plus the animated offset on each frame, and cancels the
 * animator instead once the panel is no longer visible.
 */
package app.match.callbacks

import android.animation.ValueAnimator
import android.view.WindowManager

/**
 * Updates the window X position as [FloatingMatchPanel] slides in and out of view.
 */
class WindowSlideListener(
    private val owner: FloatingMatchPanel,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (owner.visible) {
            owner.getView()?.let { view ->
                val lp = view.layoutParams as WindowManager.LayoutParams
                // For example, an offset of 387 with dockX 546 puts the window at x 933.
                lp.x = valueAnimator.animatedValue as Int + owner.dockX
                owner.windowManager.updateViewLayout(view, lp)
            }
        } else {
            animator.cancel()
        }
    }
}
