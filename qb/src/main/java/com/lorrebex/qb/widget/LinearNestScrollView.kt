/*
 * A vertical LinearLayout that collapses by scrolling itself between 0 and maxScrollY, driven both
 * by a child's nested scrolls and by its own touch drags. onMeasure lets children take their full
 * content height, so the layout is taller than its frame and scrollBy has room to move.
 * onNestedPreScroll takes upward scroll until maxScrollY is reached before the child scrolls, and
 * onNestedScroll takes the downward scroll the child could not use until scrollY is 0. Changes to
 * scrollY are reported through onScrolled, and pulls past the top through onDragOffset.
 * setMaxScrollY must be called, because with the default 0 neither path moves the view up.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

import util.MathUtil

class LinearNestScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {

    private val nestedHelper = NestedScrollingParentHelper(this)

    /**
     * Upper bound on scrollY for both nested and touch scrolling; onMeasure does not derive it.
     */
    private var maxScrollY: Int = 0

    /**
     * Y of the ACTION_DOWN; the pull-down distance is measured from here.
     */
    private var downY = 0f

    /**
     * Y of the previous event, so each ACTION_MOVE handles only its own delta.
     */
    private var lastY = 0f

    private var listener: OnScrollListener? = null

    interface OnScrollListener {
        /**
         * 从头拖拽偏移
         */
        fun onDragOffset(offset: Int)

        /**
         * 伴随滚动偏移
         */
        fun onScrolled(offset: Int)
    }

    fun setListener(listener: OnScrollListener) {
        this.listener = listener
    }

    fun setMaxScrollY(maxScrollY: Int) {
        this.maxScrollY = maxScrollY
    }

    /**
     * 在这个方法中根据实际情况判断是否消耗了Nestedscrollview传来的滑动事件距离，填充其包含的mConsumed数组，返回后，
     * 回传给Nestedscrollview对应的方法中，此处dx，dy不用参与计算了，因为dxUnconsumed dyUnconsumed 通过计算就不需要。
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // dyUnconsumed is negative when the child is at its top and still pulled down. The view
        // then scrolls back toward 0 and reports the amount in consumed[1]. For example, scrollY
        // 40 with dyUnconsumed -100 clamps to -40 and ends at 0.
        var dyUnconsumed = dyUnconsumed
        if (dyUnconsumed <= 0) {
            if (scrollY + dyUnconsumed < 0) {
                dyUnconsumed = -scrollY
            }
            if (dyUnconsumed != 0) {
                consumed[1] = dyUnconsumed
                scrollBy(0, dyUnconsumed)
                listener?.onScrolled(scrollY)
            }
        }
    }

    /**
     * Only the overload with the consumed array moves this view; this one does nothing.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }

    /**
     * 当Nestedscrollview开始嵌套滑动时会调用此函数
     * @return 返回true Nestedscrollview才能获得后续的滑动事件
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts vertical nested scrolls only; horizontal ones stay with the child.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    /**
     * 成嵌套滑动时初始化工作
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * 嵌套滑动结束时调用
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        nestedHelper.onStopNestedScroll(target, type)
    }

    // 计算View或者里面的子view的大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // 1.高度不做限制，子view按自身内容测量
        val selfHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.UNSPECIFIED)

        // 2.宽取子view的最大宽度，高为所有子view高度之和
        val childCount = this.childCount
        var selfWidth = 0
        var selfHeight = 0
        for (i in 0 until childCount) {
            val childView = this.getChildAt(i)

            // 测量子view
            measureChild(childView, widthMeasureSpec, selfHeightSpec)

            // 计算+记录子view大小
            // 此处不考虑子view的外边距（即marginLeft等参数值）
            selfWidth = Math.max(selfWidth, childView.measuredWidth)
            selfHeight += childView.measuredHeight
        }

        // 3.保存自身测量大小。
        // 注：自身大小 不包括 子view外边距
        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    /**
     * 这里做的事情很简单，也就是在ACTION_MOVE方法中进行滑动
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastY
                lastY = event.y
                var isDragging = false
                // A pull counts as dragging only while fully expanded (scrollY 0) and below the
                // down point. Dragging blocks upward scrolling for this move, and any other move
                // resets the drag offset to 0.
                if (scrollY == 0 && event.y - downY > 0) {
                    listener?.onDragOffset((event.y - downY).toInt())
                    isDragging = true
                } else {
                    listener?.onDragOffset(0)
                }
                if (dy > 0) {
                    // Moving the finger down scrolls back toward 0; for example, scrollY 5 and dy
                    // 8 land exactly at 0 instead of -3.
                    if (scrollY - dy > 0f) {
                        scrollBy(0, -dy.toInt())
                    } else {
                        scrollBy(0, -scrollY)
                    }
                } else if (!isDragging && scrollY < maxScrollY) {
                    // dy is negative here. The upward distance is rounded by MathUtil and negated
                    // back, so scrollBy(0, -dyy) moves the view up. For example, with maxScrollY
                    // 200 and scrollY 190, a dyy of -20 would reach 210, so the view scrolls only
                    // 10.
                    val dyy = -MathUtil.roundToInt(-dy)
                    if (scrollY - dyy < maxScrollY) {
                        scrollBy(0, -dyy)
                    } else {
                        scrollBy(0, maxScrollY - scrollY)
                    }
                }
                listener?.onScrolled(scrollY)
            }
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                downY = event.y
                // Returning true claims the gesture so the later MOVE and UP events reach this
                // view.
                return true
            }
            MotionEvent.ACTION_UP -> {
                listener?.onDragOffset(0)
            }
            else -> {

            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * 在接收到Nestedscrollview传来的子view滑动事件时，先自己判断是否需要消耗，
     * 返回后才会调用Nestedscrollview的滑动事件
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        var dy = dy
        // Only upward scroll is taken, and only the part that fits below maxScrollY; the rest goes
        // to the child. For example, maxScrollY 200, scrollY 150 and dy 80 consume 50 and leave
        // 30.
        if (dy > 0) {
            if (scrollY + dy >= maxScrollY) {
                dy = maxScrollY - scrollY
            }
            if (dy != 0) {
                consumed[1] = dy
                scrollBy(0, dy)
                listener?.onScrolled(scrollY)
            }
        }
    }
}
