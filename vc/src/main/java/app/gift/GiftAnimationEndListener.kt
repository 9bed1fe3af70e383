/*
 * Ends a gift animation by removing the first child of the container row, then takes the next
 * entry from the layout's pendingViews queue and passes it to showGiftView, so queued gifts show
 * one after another.
 */
package app.gift

import android.animation.Animator
import android.view.ViewGroup
import com.obnotro.vc.func.gift.NewGiftScrollLayout

/**
 * 封装动画结束监听器，自动回收视图并尝试显示下一个待处理的礼物
 */
class GiftAnimationEndListener(
    private val container: ViewGroup,
    private val layout: NewGiftScrollLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val itemView = container.getChildAt(0)
        if (itemView != null) {
            container.removeView(itemView)
        }

        val nextGift = layout.pendingViews.poll()
        layout.showGiftView(nextGift)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
