/*
 * Horizontal layout for an endless banner: onLayoutChildren centres item 0 and fills the width,
 * scrollHorizontallyBy adds wrapped positions (modulo itemCount) at the leading edge and recycles
 * views that leave, and a 150 ms ValueAnimator driven by BannerScrollUpdateListener moves the
 * content. A main-handler runnable starts that animator every 5000 ms; dragging pauses it and the
 * idle state restarts it. Every child carries its adapter position in its tag, which
 * onAnimationEnd reads to report the fully visible page.
 */
package com.obnotro.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.image.ViewUtils
import app.ui.common.widget.BannerScrollUpdateListener

class BannerLayoutManager : RecyclerView.LayoutManager() {
    /**
     * Added to item 0's left edge in a full layout, where reset() has just set it to 0.
     */
    private var startOffset = 0 // 控件在屏幕中的起始位置
    /**
     * Taken from item 0's measured width in a full layout; one auto-scroll step and the snap start
     * values use it.
     */
    private var itemWidth = 0 // 水平滚动时的单个item宽度
    /**
     * Its sign picks the snap direction and the startOffset source; recorded even when the scroll
     * is not consumed.
     */
    private var lastScrollDx = 0 // 上次滚动的距离
    /**
     * True from SCROLL_STATE_SETTLING until the next idle; while set, scrollHorizontallyBy
     * consumes nothing, so settling scrolls move no views.
     */
    private var isDragging = false // 是否进入过惯性滚动状态
    /**
     * Cleared on detach, so it has to be set again after the RecyclerView is reattached.
     */
    var onPageSelectedListener: ((position: Int) -> Unit)? = null
    private val scrollAnimator = ValueAnimator.ofInt(0).apply {
        duration = 150
        addUpdateListener(BannerScrollUpdateListener(this@BannerLayoutManager))
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后，找出当前完整展示的View位置
                var activePosition = currentPosition
                var activeView: View? = null
                for (index in 0..<childCount) {
                    val child = getChildAt(index)
                    if (child != null) {
                        // Every view this class adds gets its adapter position as an Int tag, so
                        // the cast holds for them.
                        val dataIndex = child.tag as Int
                        if (currentPosition == dataIndex) {
                            activeView = child
                        }
                        if (getDecoratedRight(child) <= width && getDecoratedLeft(child) >= 0) {
                            activePosition = dataIndex
                            currentPosition = activePosition
                            onPageSelectedListener?.invoke(currentPosition)
                            return
                        }
                    }
                }
                // No child fully visible: scroll so the current page's right edge lands on
                // itemWidth, e.g. right 900 and itemWidth 800 give scrollBy(100), moving it to 800
                // if the scroll is consumed.
                if (activeView != null) {
                    val toScrollDx = getDecoratedRight(activeView) - itemWidth
                    recyclerView?.scrollBy(toScrollDx, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    /**
     * Assigned the animator's start value right before every start, and zeroed by reset().
     */
    internal var targetOffset: Int = 0
    /**
     * Adapter position of the page last reported by onAnimationEnd; reset() leaves it unchanged.
     */
    private var currentPosition = 0 // 当前位于中间的图片位置

    internal var recyclerView: RecyclerView? = null
    /**
     * Every 5000 ms, animates one item width forward and then reposts itself. With one item or
     * none it skips the animation and only reposts, so the loop waits for more items.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val count = itemCount
            if (count <= 1) {
                ViewUtils.mainHandler.postDelayed(this, 5000L)
                return
            }
            // 动画控制
            targetOffset = 0
            scrollAnimator.setIntValues(0, itemWidth)
            scrollAnimator.start()
            ViewUtils.mainHandler.postDelayed(this, 5000L)
        }
    }

    /**
     * Clears layout and scroll state and cancels the animator; the auto-scroll callback,
     * currentPosition and listener stay.
     */
    private fun reset() {
        startOffset = 0
        itemWidth = 0
        lastScrollDx = 0
        isDragging = false
        targetOffset = 0
        scrollAnimator.cancel()
    }

    override fun canScrollHorizontally(): Boolean {
        // One item cannot be dragged, matching the runnable, which skips the animation for one
        // item.
        return itemCount > 1
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    /**
     * Applies only to views the adapter supplies without layout params: full width, wrapped
     * height.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        // 启动轮播
        ViewUtils.mainHandler.postDelayed(autoScrollRunnable, 5000L)
    }

    override fun onDetachedFromWindow(
        view: RecyclerView,
        recycler: RecyclerView.Recycler?
    ) {
        // Cancels the animator and removes every pending post of the runnable, then recycles the
        // children.
        reset()
        recyclerView = null
        onPageSelectedListener = null
        scrollAnimator.cancel()
        ViewUtils.mainHandler.removeCallbacks(autoScrollRunnable)
        if (recycler != null) {
            removeAndRecycleAllViews(recycler)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            reset()
            removeAndRecycleAllViews(recycler)
            return
        }
        if (state.isPreLayout) {
            return
        }
        // Holds the current child count, not a position; zero means nothing has been laid out yet.
        val currentFirstPosition = childCount
        // A full rebuild restarts from position 0 and reports it, even after a data set change.
        if (currentFirstPosition == 0 || state.didStructureChange()) { // 第一次初始化
            reset()
            removeAndRecycleAllViews(recycler)
            var layoutRight = 0
            var position = 0
            // Adds children left to right until the width is covered or items run out, e.g. width
            // 1080, item width 900: item 0 at 90..990, item 1 at 990..1890, then the loop stops.
            while (layoutRight < this.width && position < itemCount) {
                val child = recycler.getViewForPosition(position)
                child.tag = position
                addView(child)
                measureChildWithMargins(child, 0, 0)
                val childWidth = getDecoratedMeasuredWidth(child)
                val childHeight = getDecoratedMeasuredHeight(child)
                if (position == 0) { // 第一条数据居中
                    itemWidth = childWidth
                    // Half the spare width on each side centres item 0; an item wider than the
                    // view gives a negative gap.
                    val centerGap = (this.width - childWidth) / 2
                    layoutDecoratedWithMargins(
                        child,
                        startOffset + centerGap,
                        0,
                        startOffset + centerGap + childWidth,
                        childHeight
                    )
                    layoutRight += startOffset + centerGap + childWidth
                    onPageSelectedListener?.invoke(position)
                } else {
                    layoutDecoratedWithMargins(
                        child,
                        layoutRight,
                        0,
                        layoutRight + childWidth,
                        childHeight
                    )
                    layoutRight += childWidth
                }
                position++
            }
        } else {
            // Existing children keep their places; only startOffset is recorded, from the first
            // child's left after a forward scroll, the last child's left after a backward one,
            // else 0.
            if (lastScrollDx > 0) {
                startOffset = if (getChildAt(0) != null) {
                    val child = getChildAt(0)
                    getDecoratedLeft(child!!)
                } else {
                    0
                }
            } else if (lastScrollDx < 0) {
                if (getChildAt(currentFirstPosition - 1) != null) {
                    val child = getChildAt(currentFirstPosition - 1)
                    startOffset = getDecoratedLeft(child!!)
                } else {
                    startOffset = 0
                }
            } else {
                startOffset = 0 // 默认情况下滑动到0的位置
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> { // 手指拖动状态
                // removeCallbacks drops every pending post of the runnable, so auto-scroll stays
                // stopped while the finger is down.
                ViewUtils.mainHandler.removeCallbacks(autoScrollRunnable)
            }

            RecyclerView.SCROLL_STATE_IDLE -> { // 无交互无动画
                scrollAnimator.cancel()
                if (isDragging) { // 拖拽滚动停止，启动自定义ValueAnimator控制滚动
                    isDragging = false
                    targetOffset = if (lastScrollDx > 0) 0 else itemWidth
                    // End value is the first child's right edge minus the centring gap: width
                    // 1080, child 900 at right 600 gives 600 - 90 = 510, the distance that brings
                    // the next child's left edge to 90.
                    val child = getChildAt(0)
                    val childRight = if (child == null) 0 else getDecoratedRight(child)
                    val childWidth = if (child == null) 0 else child.width
                    scrollAnimator.setIntValues(
                        targetOffset,
                        childRight - (this@BannerLayoutManager.width - childWidth) / 2
                    )
                } else { // 自动触发滚动停止，消除偏差值
                    val child = getChildAt(0)
                    val childRight = if (child == null) 0 else getDecoratedRight(child)
                    val childWidth = if (child == null) 0 else child.width
                    val scrollTarget = childRight - (this@BannerLayoutManager.width - childWidth) / 2
                    // Start value comes from comparing that distance with half the width: with
                    // width 1080, 510 < 540 gives 0 and 700 gives itemWidth.
                    val targetOffset = if (scrollTarget < this@BannerLayoutManager.width / 2) {
                        0
                    } else {
                        itemWidth
                    }
                    this.targetOffset = targetOffset
                    scrollAnimator.setIntValues(targetOffset, scrollTarget)
                }
                scrollAnimator.start()
                ViewUtils.mainHandler.postDelayed(autoScrollRunnable, 5000L)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> { // 自动滚动
                isDragging = true
            }

            else -> {}
        }
    }

    /**
     * Moves children by dx unless isDragging, first adding at most one child at the leading edge
     * and afterwards recycling at most one at the trailing edge, and returns the distance
     * consumed.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val distance = if (isDragging) 0 else dx
        lastScrollDx = dx
        if (distance != 0) {
            // 补充新的View
            if (distance > 0) {
                // Fill checks use edges from before this call's offset is applied.
                val child = getChildAt(childCount - 1)
                if (child != null) {
                    var childPosition = getPosition(child)
                    var childRight = getDecoratedRight(child)
                    // 右侧有空位时在末尾补一个新的child
                    if (childRight < width) {
                        childPosition += 1
                        // Modulo wraps past the end: with 3 items, after position 2 comes 3 % 3 =
                        // 0.
                        val newChild = recycler.getViewForPosition(childPosition % itemCount)
                        // 增加tag，在回调滚动的时候可以知道当前子View在数据源中所在的位置
                        newChild.tag = childPosition % itemCount
                        addView(newChild)
                        measureChildWithMargins(newChild, 0, 0)
                        layoutDecoratedWithMargins(
                            newChild,
                            childRight,
                            0,
                            childRight + getDecoratedMeasuredWidth(newChild),
                            getDecoratedMeasuredHeight(newChild)
                        )
                    }
                }
            } else { // 反向滚动
                val child = getChildAt(0)
                if (child != null) {
                    var childPosition = getPosition(child)
                    val childLeft = getDecoratedLeft(child)
                    // 左侧有空位时在首部补一个新的child
                    if (childLeft > 0) {
                        childPosition -= 1
                        // Adding itemCount keeps the index non-negative: before position 0 with 3
                        // items, (3 - 1) % 3 = 2.
                        val newChild =
                            recycler.getViewForPosition((itemCount + childPosition) % itemCount)
                        // 增加tag，在回调滚动的时候可以知道当前子View在数据源中所在的位置
                        newChild.tag = (itemCount + childPosition) % itemCount
                        // Index 0 keeps child order matching screen order, which the edge lookups
                        // through getChildAt rely on.
                        addView(newChild, 0)
                        measureChildWithMargins(newChild, 0, 0)
                        layoutDecoratedWithMargins(
                            newChild,
                            childLeft - getDecoratedMeasuredWidth(newChild),
                            0,
                            childLeft,
                            getDecoratedMeasuredHeight(newChild)
                        )
                    }
                }
            }
        }
        offsetChildrenHorizontal(-distance)
        // 回收消失的View
        if (distance != 0) {
            if (distance > 0) {
                val child = getChildAt(0)
                if (child != null) {
                    val childRight = getDecoratedRight(child)
                    if (childRight <= 0) {
                        removeAndRecycleView(child, recycler)
                    }
                }
            } else { // 反向滚动
                val child = getChildAt(childCount - 1)
                if (child != null) {
                    val childLeft = getDecoratedLeft(child)
                    if (childLeft >= width) {
                        removeAndRecycleView(child, recycler)
                    }
                }
            }
        }
        return distance
    }
}
