/*
 * Lays out adapter items side by side as an endless horizontal carousel. Positions wrap modulo the
 * item count, and on a full layout the first item is centered and its measured width becomes the
 * page step. Auto-play posts a runnable on the main looper that animates one page step through a
 * ValueAnimator, whose update listener turns absolute values into scrollBy deltas. The same
 * animator snaps pages when scrolling goes idle, and the end-of-animation scan reports the current
 * page to pageListener. scrollOffset, itemWidth, lastDx and isDragging are shared by scrolling,
 * the animator and the scroll-state handler, and itemWidth stays zero until a full layout runs.
 */
package com.lorrebex.qb.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrebex.libs.utils.ScreenUtils

/**
 * autoPlayDelay is both the wait before the first step and the interval between steps, in
 * milliseconds.
 */
class BannerLayoutManager(val recyclerView: RecyclerView, private val autoPlayDelay: Long = 5000) :
    RecyclerView.LayoutManager() {

    companion object

    /**
     * Page last reported by the animation-end scan. When no child is fully visible, it picks which
     * view to correct.
     */
    private var currentPosition = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The update listener scrolls by the change between frames, so callers set scrollOffset to the
     * animation's start value before starting it.
     */
    private val scrollAnimator = ValueAnimator.ofInt(0)
    /**
     * Written from the leading child's left edge on layout passes that keep the existing children.
     */
    private var lastLayoutOffset = 0
    /**
     * Decorated width of position 0 from the last full layout. It is the distance of one auto-play
     * step and a snap start value, and it is zero before any full layout and after resets.
     */
    private var itemWidth = 0
    /**
     * Last dx asked of scrollHorizontallyBy, recorded even when none was consumed. Its sign picks
     * the snap start after a fling.
     */
    private var lastDx = 0
    var pageListener: ((Int) -> Unit)? = null
    /**
     * Set when scrolling enters SETTLING and cleared at IDLE; while it is set,
     * scrollHorizontallyBy consumes nothing.
     */
    private var isDragging = false
    private var scrollOffset = 0

    private val autoPlayRunnable = object : Runnable {
        override fun run() {
            // With one item or none it returns without reposting, so the loop ends until
            // onLayoutCompleted or an idle scroll posts it again.
            if (itemCount <= 1) return

            scrollOffset = 0
            if (ScreenUtils.isRtl()) {
               scrollAnimator.setIntValues(0, -itemWidth)
            } else {
                // Otherwise it animates from 0 to one page width, negative in RTL, and reposts
                // itself for the next step.
                scrollAnimator.setIntValues(0, itemWidth)
            }
            scrollAnimator.start()
            handler.postDelayed(this, autoPlayDelay)
        }
    }

    init {
        // Every auto-play step and snap lasts 200 ms.
        scrollAnimator.duration = 200
        scrollAnimator.addUpdateListener { animator ->
            val currentValue = animator.animatedValue as Int
            // Example: values 0 to 960 with frames at 300 and 700 scroll by 300 and then by 400,
            // because scrollOffset holds the previous frame's value.
            val dx = currentValue - scrollOffset
            recyclerView.scrollBy(dx, 0)
            scrollOffset = currentValue
        }
        scrollAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // cancel() on a running ValueAnimator also fires onAnimationEnd, so resets and the
            // idle handler reach this scan too.
            override fun onAnimationEnd(animation: Animator) {
                // 在动画结束时获取当前显示的位置
                var targetPosition = -1
                var currentView: View? = null
                // Walks the children in index order and stops at the first one lying wholly inside
                // the parent. The view matching currentPosition is noticed only if it comes before
                // that child.
                for (i in 0..childCount - 1) {
                    val view = getChildAt(i)
                    if (view != null) {
                        // Tags hold the Int positions this class sets whenever it adds a view.
                        val position = view.tag as Int
                        if (currentPosition == position) {
                            currentView = view
                        }
                        val right = getDecoratedRight(view)
                        val left = getDecoratedLeft(view)
                        if (right <= width && left >= 0) {
                            // 找到第一个完全可见的View
                            targetPosition = position
                            break
                        }
                    }
                }

                if (targetPosition != -1) {
                    currentPosition = targetPosition
                    pageListener?.invoke(currentPosition)
                } else if (currentView != null) {
                    // 如果没有找到完全可见的View，按当前位置的View修正滚动
                    val right = getDecoratedRight(currentView)

                    // Scrolling by the right edge minus the page width moves that view's right
                    // edge to x = itemWidth. For example, a right edge at 1100 with itemWidth 960
                    // scrolls by 140.
                    val scroll = right - itemWidth
                    recyclerView.scrollBy(scroll, 0)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A single item never scrolls by touch, matching the auto-play runnable's early return.
     */
    override fun canScrollHorizontally(): Boolean {
        return itemCount > 1
    }

    /**
     * Auto-measure lets RecyclerView size a wrap-content banner from the laid-out children.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?): Int {
        // While isDragging is set, dx is still recorded in lastDx, but zero is reported as
        // consumed and no view moves.
        val realDx = if (isDragging) 0 else dx
        lastDx = dx
        //dx>0时为手指向左滚动
        fillViews(realDx, recycler, state)
        offsetChildrenHorizontal(-realDx)
        recycleOffscreen(realDx, recycler)
        return realDx
    }

    //填充view
    fun fillViews(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Adds at most one view per call, at whichever edge the scroll exposes, and takes the item
        // count from state when it is given. Positions wrap: in LTR, moving forward past position
        // 2 of 3 appends position 0, and moving back from position 0 prepends (0 - 1 + 3) % 3 = 2.
        if (dx == 0) return
        val itemCount = state?.itemCount ?: this.itemCount
        // In RTL, child order runs against placement. A lower position is inserted at child index
        // 0 yet laid out to the right of the old index-0 child, and a higher position is appended
        // yet laid out to its left.
        if (ScreenUtils.isRtl()) {
            if (dx > 0) {
                val leftView = getChildAt(0) ?: return
                var leftPosition = getPosition(leftView)
                val rightEdge = getDecoratedRight(leftView)
                if (rightEdge < width) {
                    leftPosition -= 1
                    val newLeftPosition = (leftPosition + itemCount) % itemCount
                    val newLeftView = recycler.getViewForPosition(newLeftPosition)
                    newLeftView.tag = newLeftPosition
                    // 使用定位布局的方式，将View放置在右边
                    addView(newLeftView, 0)
                    measureChildWithMargins(newLeftView, 0, 0)
                    layoutDecoratedWithMargins(
                        newLeftView,
                        rightEdge, 0,
                        rightEdge + getDecoratedMeasuredWidth(newLeftView),getDecoratedMeasuredHeight(newLeftView)
                    )
                }
            } else {
                val rightView = getChildAt(childCount - 1) ?: return
                var rightPosition = getPosition(rightView)
                val leftEdge = getDecoratedLeft(rightView)
                if (leftEdge > 0) {
                    rightPosition += 1
                    val newRightPosition = rightPosition % itemCount
                    val newRightView = recycler.getViewForPosition(newRightPosition)
                    newRightView.tag = newRightPosition
                    // 使用定位布局的方式，将View放置在左边
                    addView(newRightView)
                    measureChildWithMargins(newRightView, 0, 0)
                    layoutDecoratedWithMargins(
                        newRightView, leftEdge - getDecoratedMeasuredWidth(newRightView), 0,
                        leftEdge,getDecoratedMeasuredHeight(newRightView)
                    )
                }
            }
        } else {
            if (dx > 0) {
                val rightView = getChildAt(childCount - 1) ?: return
                var rightPosition = getPosition(rightView)
                val rightEdge = getDecoratedRight(rightView)
                // A new view is needed only once the rightmost child's right edge has moved inside
                // the parent's width.
                if (rightEdge < width) {
                    rightPosition += 1
                    val newRightPosition = rightPosition % itemCount
                    val newRightView = recycler.getViewForPosition(newRightPosition)
                    newRightView.tag = newRightPosition
                    // 使用定位布局的方式，将View放置在右边
                    addView(newRightView)
                    measureChildWithMargins(newRightView, 0, 0)
                    layoutDecoratedWithMargins(
                        newRightView, rightEdge, 0,
                        rightEdge + getDecoratedMeasuredWidth(newRightView),getDecoratedMeasuredHeight(newRightView)
                    )
                }
            } else {
                val leftView = getChildAt(0) ?: return
                var leftPosition = getPosition(leftView)
                val leftEdge = getDecoratedLeft(leftView)
                // Likewise, a view is prepended only when the leftmost child's left edge has
                // opened a gap at x = 0.
                if (leftEdge > 0) {
                    leftPosition -= 1
                    val newLeftPosition = (leftPosition + itemCount) % itemCount
                    val newLeftView = recycler.getViewForPosition(newLeftPosition)
                    newLeftView.tag = newLeftPosition
                    // 使用定位布局的方式，将View放置在左边
                    addView(newLeftView, 0)
                    measureChildWithMargins(newLeftView, 0, 0)
                    layoutDecoratedWithMargins(
                        newLeftView,
                        leftEdge - getDecoratedMeasuredWidth(newLeftView),
                        0,
                        leftEdge, getDecoratedMeasuredHeight(newLeftView)
                    )
                }
            }
        }
    }
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // 预处理
        if (state.itemCount == 0) {
            resetState()
            detachAndScrapAttachedViews(recycler)
            return
        }
        if (state.isPreLayout) return

        val count = childCount
        // A full rebuild happens only with no children or after a structural change. Other layout
        // passes keep the current children where they are.
        if (count == 0 || state.didStructureChange()) {
            // 第一次布局初始化首个View
            resetState()
            detachAndScrapAttachedViews(recycler)
            var offset = 0
            var index = 0
            // 确保至少有一个View填充整个屏幕
            while (offset < width && index < state.itemCount) {
                val view = recycler.getViewForPosition(index)
                view.tag = index
                addView(view)
                measureChildWithMargins(view, 0, 0)
                // This local width shadows the parent's, so this.width is used below for
                // centering.
                val width = getDecoratedMeasuredWidth(view)
                val height = getDecoratedMeasuredHeight(view)
                val currentIndex = index++
                if (currentIndex == 0) {
                    itemWidth = width
                    // 居中对齐第一个View
                    val left: Int = (this.width - width) / 2
                    layoutDecoratedWithMargins(
                        view,
                        left + lastLayoutOffset, 0, left + lastLayoutOffset + width, height
                    )
                    offset += lastLayoutOffset + left + width
                    // Page 0 is reported on every full rebuild.
                    pageListener?.invoke(0)
                } else {
                    // 从右侧开始布局后续View
                    layoutDecoratedWithMargins(view, offset, 0, offset + width, height)
                    offset += width
                }
            }
        } else {
            // 记录滚动方向上首个View的位置
            lastLayoutOffset = if (lastDx > 0 && getChildAt(0) != null) {
                getDecoratedLeft(getChildAt(0)!!)
            } else if (lastDx < 0 && getChildAt(childCount - 1) != null) {
                getDecoratedLeft(getChildAt(childCount - 1)!!)
            } else {
                0
            }
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Every layout with items restarts the auto-play timer. Removing the runnable first leaves
        // a single pending post from this path.
        if ((state?.itemCount ?: 0) > 0) {
            // 开始自动播放
            handler.removeCallbacks(autoPlayRunnable)
            handler.postDelayed(autoPlayRunnable, autoPlayDelay)
        }
    }

    /**
     * Description: 回收不需要的item
     *
     * @param dx       左右移动距离
     * @param recycler RecyclerView.Recycler
     */
    fun recycleOffscreen(dx: Int, recycler: RecyclerView.Recycler) {
        // Removes at most one child per call. In LTR, moving forward removes the leftmost child
        // once its right edge is at or left of 0, and moving back removes the rightmost child once
        // its left edge reaches the parent width. RTL tests the same edges on the opposite child
        // indices.
        if (dx == 0) return
        if (ScreenUtils.isRtl()) {
            if (dx > 0) {
                val rightView = getChildAt(childCount - 1) ?: return
                if (getDecoratedRight(rightView) <= 0) {
                    removeAndRecycleView(rightView, recycler)
                    return
                }
            } else {
                val leftView = getChildAt(0) ?: return
                if (getDecoratedLeft(leftView) >= width) {
                    removeAndRecycleView(leftView, recycler)
                    return
                }
            }
        } else {
            if (dx > 0) {
                val leftView = getChildAt(0) ?: return // 如果为空，则表示一个都没有显示呢
                if (getDecoratedRight(leftView) <= 0) { // view右边移出屏幕了，需要移除
                    removeAndRecycleView(leftView, recycler)
                    return
                }
            } else {
                val rightView = getChildAt(childCount - 1) ?: return
                if (getDecoratedLeft(rightView) >= width) {
                    removeAndRecycleView(rightView, recycler)
                    return
                }
            }
        }
    }

    // 停止自动播放
    fun stopAutoPlay() {
        // Unlike resetState, this also drops the pending auto-play post. currentPosition and the
        // laid-out children stay as they are.
        handler.removeCallbacks(autoPlayRunnable)
        // 停止并清理动画
        if (scrollAnimator.isRunning) {
            scrollAnimator.cancel()
        }

        // 重置状态变量
        lastLayoutOffset = 0
        itemWidth = 0
        lastDx = 0
        isDragging = false
        scrollOffset = 0
    }

    // 重置状态
    fun resetState() {
        lastLayoutOffset = 0
        itemWidth = 0
        lastDx = 0
        isDragging = false
        scrollOffset = 0
        // Any posted auto-play runnable stays in place; the next onLayoutCompleted reposts it.
        scrollAnimator.cancel()
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> { // 滚动停止
                // 停止任何正在运行的动画
                scrollAnimator.cancel()
                if (isDragging) {
                    if (ScreenUtils.isRtl()) {
                        isDragging = false
                        // RTL mirrors this arithmetic on the first child's left edge, adding the
                        // centering margin instead of subtracting it.
                        scrollOffset = if (lastDx > 0)  0 else itemWidth
                        val firstView = getChildAt(0)
                        val firstViewLeft = if (firstView != null) getDecoratedLeft(firstView) else 0
                        val firstViewWidth = if (firstView != null) firstView.width else 0
                        // 计算使第一个View居中需要的偏移量
                        val centerOffset = (width - firstViewWidth) / 2
                        // 计算目标偏移量（居中）
                        val targetOffset: Int = firstViewLeft + centerOffset
                        // 使用动画实现平滑过渡
                        scrollAnimator.setIntValues(scrollOffset, targetOffset)
                    } else {
                        isDragging = false
                        // After a fling, the snap runs from 0 when the last dx was forward, which
                        // advances a page, or from itemWidth otherwise, which recenters the first
                        // child. Example: with a parent of 1080 and a first child 960 wide whose
                        // right edge is 400, centerOffset is 60 and the target is 340. From 0 it
                        // scrolls 340, putting the next child's left edge at 60; from 960 it
                        // scrolls -620, putting the first child back at 60.
                        scrollOffset = if (lastDx > 0)  0 else itemWidth
                        // 获取第一个View的位置
                        val firstView = getChildAt(0)
                        val firstViewRight = if (firstView != null) getDecoratedRight(firstView) else 0
                        val firstViewWidth = if (firstView != null) firstView.width else 0
                        // 计算使第一个View居中需要的偏移量
                        val centerOffset = (width - firstViewWidth) / 2
                        // 计算目标偏移量（居中）
                        val targetOffset: Int = firstViewRight - centerOffset
                        // 使用动画实现平滑过渡
                        scrollAnimator.setIntValues(scrollOffset, targetOffset)
                    }
                } else {
                    if (ScreenUtils.isRtl()) {
                        // 获取当前第一个View的位置
                        val firstView = getChildAt(0)
                        val firstViewLeft = if (firstView != null) getDecoratedLeft(firstView) else 0
                        val firstViewWidth = if (firstView != null) firstView.width else 0
                        // 计算使第一个View居中需要的偏移量
                        val centerOffset = (width - firstViewWidth) / 2
                        // 计算目标偏移量
                        var targetOffset: Int = firstViewLeft + centerOffset
                        // 使用动画实现平滑过渡
                        if (targetOffset >= width / 2) {
                            scrollOffset = itemWidth
                            scrollAnimator.setIntValues(itemWidth, targetOffset)
                        } else {
                            scrollOffset = 0
                            scrollAnimator.setIntValues(0, targetOffset)
                        }
                    } else {
                        // 获取当前第一个View的位置
                        val firstView = getChildAt(0)
                        val firstViewRight = if (firstView != null) getDecoratedRight(firstView) else 0
                        val firstViewWidth = if (firstView != null) firstView.width else 0
                        // 计算使第一个View居中需要的偏移量
                        val centerOffset = (width - firstViewWidth) / 2
                        // 计算目标偏移量
                        var targetOffset: Int = firstViewRight - centerOffset
                        // 使用动画实现平滑过渡
                        if (targetOffset >= width / 2) {
                            scrollOffset = itemWidth
                            scrollAnimator.setIntValues(itemWidth, targetOffset)
                        } else {
                            scrollOffset = 0
                            scrollAnimator.setIntValues(0, targetOffset)
                        }
                    }
                }
                // Auto-play resumes one delay after the snap starts.
                scrollAnimator.start()
                // 重新开始自动播放
                handler.postDelayed(autoPlayRunnable, autoPlayDelay)
            }

            // Touch pauses auto-play so that a step cannot start under the finger. Nothing reposts
            // it until idle or the next layout.
            RecyclerView.SCROLL_STATE_DRAGGING -> { // 用户拖动中
                // 停止自动播放
                handler.removeCallbacks(autoPlayRunnable)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> { // 手指抬起后自动滚动中
                // A fling after the finger lifts sets isDragging, so scrollHorizontallyBy stops
                // moving views until the scroll goes idle.
                isDragging = true
            }
        }
    }

}
