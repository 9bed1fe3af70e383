/*
 * Lets one content child be dragged left to reveal a footer laid out just past its right edge, by
 * moving this view's own scrollX. Horizontal nested scrolls from the content feed dragBy, which
 * damps and clamps the offset. A touch up or cancel calls settleScroll, which animates through the
 * Scroller and computeScroll and may fire slipMoreBlock. isSettling makes drags wait until an
 * animation ends. The footer must be added with setupFooterView before layout.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller

import androidx.core.view.NestedScrollingParent

import kotlin.math.max
import kotlin.math.min

/**
 * 简单的滑动更多的View，只能有两个子View，需要通过
 * [setupFooterView] 增加另一个 View 作为 FooterView
 */
class SimpleSlipMoreView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet), NestedScrollingParent {
    private val scroller = Scroller(context)

    /**
     * 0为不处理嵌套滑动， 1为滑动到最大位置时触发， 2为可以一直滑过去，松手时超过最大位置才触发
     */
    var mode = 0

    var slipMoreBlock: (() -> Unit)? = null

    private var footerView: View? = null

    private var isSettling = false

    /**
     * The footer spans from width to width plus its own width, so this equals the footer's width.
     */
    private fun computeMaxScrollX(): Int {
        return (footerView?.right ?: 0) - width
    }

    /**
     * 松手后回弹：超过最大位置时触发回调并停在最大位置，否则回到原点
     */
    fun settleScroll(cancel: Boolean) {
        if (scrollX > 0) {
            isSettling = true
            //超过最大限度
            if (scrollX > computeMaxScrollX() && !cancel) {
                this.slipMoreBlock?.invoke()
                //回到最大位置
                val max = computeMaxScrollX()
                scroller.startScroll(scrollX, 0, max - scrollX, 0)
            } else {
                //回到原点
                scroller.startScroll(scrollX, 0, -scrollX, 0)
            }
            invalidate()
        }
    }

    fun dragBy(distance: Int) {
        if (isSettling) {
            return
        }
        //设置一个衰减率
        val decelerationRate = if (distance > 0) 0.5F else 1F
        //构建衰减后的偏移量
        val max = if (mode == 2) Int.MAX_VALUE else computeMaxScrollX()
        // Rightward drags move half as far, e.g. scrollX 40 and distance 20 give 50. The result is
        // clamped to 0..max, and mode 2 has no upper bound.
        val dragBy = max(min(max, (distance * decelerationRate + scrollX).toInt()), 0)
        scrollTo(dragBy, 0)
        // settleScroll then finds scrollX equal to, not beyond, the maximum, so it springs back to
        // 0.
        if (mode == 1 && dragBy == max) {
            this.slipMoreBlock?.invoke()
            settleScroll(false)
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        } else {
            isSettling = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                settleScroll(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount != 2) {
            throw IllegalStateException("必须只有一个子view和一个FooterView")
        }
        getChildAt(0).run {
            layout(0, 0, measuredWidth, measuredHeight)
        }
        getChildAt(1).run {
            layout(r - l, 0, r - l + measuredWidth, measuredHeight)
        }
    }


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (scrollX > 0) {
            // Once the footer shows, a leftward scroll is taken whole here, so the footer retracts
            // before the content moves.
            if (dx < 0) {
                consumed[0] = dx
                dragBy(dx)
            }
        }
        super.onNestedPreScroll(target, dx, dy, consumed)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        // Rightward scroll that the content could not consume pulls the footer in.
        if (dxUnconsumed > 0) {
            dragBy(dxUnconsumed)
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
    }


    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return mode != 0
    }

    /**
     * 设置并添加footerView
     */
    fun setupFooterView(view: View) {
        this.footerView = view
        addView(view)
    }
}
