/*
 * Lets a list row slide its first child sideways to expose a fixed-width area, with one open row
 * at a time. The open row is kept in XRecyclerView.openedItem, and the drag flag isDragging is
 * shared by all rows through the companion object. onInterceptTouchEvent closes any other open row
 * and claims the gesture once horizontal movement passes 20 px. onTouchEvent then scrolls the
 * child and, on release, animates it open or shut, while close resets a given row.
 */
package com.obnotro.vc.widget.xrecyclerview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.attrs.ThemeAttrs
import app.refresh.SwipeOffsetListener
import app.refresh.SwipeScrollListener
import app.refresh.SwipeTranslateListener

class SwipeItem(context: Context, set: AttributeSet?) :
    FrameLayout(context, set, 0) {
    internal var eventX = 0f
    /**
     * Current offset of the child, kept between -swipeWidth and 0; the child is scrolled by its
     * negation.
     */
    internal var translationX = 0f

    /**
     * 滑动过的目标宽度，这里因为布局侧滑距离是固定的，所以直接使用自定义属性传过来的就行了
     */
    internal var swipeWidth = 0
    fun setSwipeWidth(width: Int) {
        this.swipeWidth = width
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 有其他正在打开的item，并且不是当前的item，拦截事件，让当前view收到手势不下发
        if (XRecyclerView.openedItem != null && XRecyclerView.openedItem != this) {
            if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
                if (XRecyclerView.openedItem != null) {
                    // scrollerType 1 has bit 0 set, so the open row closes with animation.
                    close(XRecyclerView.openedItem!!, false, 1)
                }
            }
            // DOWN is let through so children still see the start of a gesture; later events are
            // intercepted, routing them to this row's onTouchEvent instead of its children.
            return if (ev.action == MotionEvent.ACTION_DOWN) {
                false
            } else {
                true
            }
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> eventX = ev.x
            MotionEvent.ACTION_MOVE -> {
                // 判断是否进入拖动状态
                if (Math.abs(eventX - ev.x) > 20) {
                    isDragging = true
                    eventX = ev.x
                }
            }
        }
        return isDragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                eventX = event.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // 拖动当前item进行动画，项目同时只可以打开一个，所以将正在处理的view设置为静态变量openedItem
                    if (XRecyclerView.openedItem == null || XRecyclerView.openedItem == this) {
                        // 当前已经露出一个View ，请求当前不在拦截事件，由当前view自己进行处理
                        requestDisallowInterceptTouchEvent(true)
                        XRecyclerView.openedItem = this
                        // Adds the finger delta since the last event, then clamps: with swipeWidth
                        // 200, a total drag of -250 becomes -200 and the child is scrolled to x
                        // 200.
                        translationX += event.x - eventX
                        val max = 0f
                        // 最大向左滑动swipeWidth，向右最大为0
                        if (translationX > max) {
                            translationX = max
                        } else if (translationX < -swipeWidth) {
                            translationX = -swipeWidth.toFloat()
                        }
                        val target = getChildAt(0)
                        // 利用scrollTo滚动第一个子view
                        target.scrollTo((-translationX).toInt(), 0)
                        eventX = event.x
                    }
                } else {
                    // 判断是否进入拖动状态
                    if (Math.abs(eventX - event.x) > 20) {
                        isDragging = true
                        eventX = event.x
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (XRecyclerView.openedItem == this) {
                    val translationX = translationX
                    // 当前拖动的距离超过swipeWidth/2时，动画将item偏移为-swipeWidth，否则复原放下
                    if (translationX < -swipeWidth / 2) {
                        val mAnimator = ValueAnimator.ofFloat(translationX, -swipeWidth.toFloat())
                        mAnimator.duration = 300
                        mAnimator.interpolator = DecelerateInterpolator()
                        mAnimator.addUpdateListener(SwipeOffsetListener(this))
                        mAnimator.start()
                        isDragging = false
                    } else {
                        val mAnimator = ValueAnimator.ofFloat(translationX, 0f)
                        mAnimator.duration = 300
                        mAnimator.interpolator = DecelerateInterpolator()
                        mAnimator.addUpdateListener(SwipeScrollListener(this))
                        mAnimator.start()
                        // 滑动结束时，应该关闭接触标识以及接触view的静态变量，效果是关闭当前已经打开的item
                        isDragging = false
                        XRecyclerView.openedItem = null
                    }
                }
            }
        }
        // DOWN and MOVE return true above so this view keeps receiving the gesture; UP and other
        // actions fall through to the FrameLayout result.
        return super.onTouchEvent(event)
    }

    companion object {
        // 拖动标识
        var isDragging = false
        fun close(target: SwipeItem, isAnim: Boolean, scrollerType: Int) {
            // 传入的isAnim和ScrollerType，只要有个生效就可以进行动画
            if ((scrollerType and 1) != 0 || isAnim) {
                val mAnimator = ValueAnimator.ofFloat(target.translationX, 0f)
                mAnimator.duration = 300
                mAnimator.interpolator = DecelerateInterpolator()
                mAnimator.addUpdateListener(SwipeTranslateListener(target))
                mAnimator.start()
            } else {
                // Without animation the offset and child scroll are reset at once.
                target.translationX = 0f
                val child =
                    target.getChildAt(0)
                child.scrollTo(0, 0)
            }
            // Shared state is cleared right away, before any animation ends, so another row can
            // open immediately.
            isDragging = false
            XRecyclerView.openedItem = null
        }
    }

    /**
     * 获取定义属性
     */
    init {
        val a = context.theme
            .obtainStyledAttributes(set, ThemeAttrs.rippleAttrs, 0, 0)
        // Reveal width comes from the first attribute of ThemeAttrs.rippleAttrs, 0 if unset, which
        // keeps any drag clamped at 0.
        swipeWidth = a.getDimensionPixelSize(0, 0)
        a.recycle()
    }
}
