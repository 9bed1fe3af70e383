/*
 * Passes each Int animated value to the host's setHeight; the animator must be int-valued.
 */
package app.refresh

import android.animation.ValueAnimator

class VisibleHeightListener : ValueAnimator.AnimatorUpdateListener {
    val host: FooterBase

    constructor(host: FooterBase) {
        this.host = host
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        host.setHeight(animation.animatedValue as Int)
    }
}
