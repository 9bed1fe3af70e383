/*
 * Fades and scales the matching activity's title text from one animator: alpha follows the
 * animated fraction and both scales follow the animated value, which must be a Float.
 */
package app.match.callbacks

import android.animation.ValueAnimator
import com.obnotro.vc.func.match.MatchingActivity

class MatchingTitleAnimator(private val activity: MatchingActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator?) {
        activity.binding.titleText.alpha = animator!!.animatedFraction
        activity.binding.titleText.scaleX = animator.animatedValue as Float
        activity.binding.titleText.scaleY = animator.animatedValue as Float
    }
}
