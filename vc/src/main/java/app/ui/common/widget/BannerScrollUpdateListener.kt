/*
 * Turns absolute animated offsets into relative scrollBy steps, keeping the last applied offset in
 * the manager's targetOffset as state shared with the animation.
 */
package app.ui.common.widget

import android.animation.ValueAnimator
import com.obnotro.common.widget.BannerLayoutManager

/** Moves the banner by the step between two animated offsets, so the items follow the animation. */
class BannerScrollUpdateListener(private val manager: BannerLayoutManager) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        // Example: targetOffset 100 and animated value 160 scroll by 60, then targetOffset becomes
        // 160. With no RecyclerView nothing scrolls, but targetOffset still moves on.
        manager.recyclerView?.scrollBy(value - manager.targetOffset, 0)
        manager.targetOffset = value
    }
}
