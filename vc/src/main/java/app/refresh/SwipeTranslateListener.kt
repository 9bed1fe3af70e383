/*
 * Drives a SwipeItem from a Float animator: the first child scrolls to minus the value and the
 * item is translated by the value. Non-Float values fail the cast.
 */
package app.refresh

import android.animation.ValueAnimator
import com.obnotro.vc.widget.xrecyclerview.SwipeItem

class SwipeTranslateListener : ValueAnimator.AnimatorUpdateListener {
    val swipeItem: SwipeItem

    constructor(swipeItem: SwipeItem) {
        this.swipeItem = swipeItem
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val valueX = animation.animatedValue
        swipeItem.getChildAt(0).scrollTo((-(valueX as Float)).toInt(), 0)
        swipeItem.translationX = valueX
    }
}
