/*
 * Copies each Int frame of a ValueAnimator into a BreatheView's radius and posts a redraw, so the
 * animator must produce Int values.
 */
package app.chat.input

import android.animation.ValueAnimator
import com.obnotro.vc.widget.RecordButton.BreatheView

class RecordAnimatorUpdateListener(private val view: BreatheView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.apply {
            radius = animation.animatedValue as Int
            postInvalidate()
        }
    }
}
