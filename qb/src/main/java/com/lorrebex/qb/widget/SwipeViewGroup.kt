/*
 * Swipe-to-reveal container: a horizontal drag scrolls the first child to uncover a strip
 * swipeWidth pixels wide behind it. translationX tracks the reveal, from -swipeWidth to 0 in
 * left-to-right layouts and from 0 to swipeWidth in right-to-left, and every change is applied as
 * scrollTo(-translationX) on the first child. onInterceptTouchEvent claims a gesture once it moves
 * more than 20 px sideways, onTouchEvent drags the child, and on ACTION_UP settle snaps it fully
 * open or closed. The companion's current is shared by all instances, so touching another row
 * first closes the open one.
 */
package com.lorrebex.qb.widget

import logging.AppLogger2
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R

class SwipeViewGroup : FrameLayout {

    /**
     * Read from the swipeWidth style attribute, default 0, which clamps translationX to 0 so the
     * row cannot open.
     */
    var swipeWidth: Int = 0

    /**
     * Last x seen; each move adds only the distance since the previous event.
     */
    internal var eventX: Float = 0.toFloat()
    internal var translationX: Float = 0f

    /**
     * Set once the sideways drag passes 20 px; from then on the gesture belongs to this view.
     */
    internal var intercept: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.SwipeViewGroup, defStyleAttr, 0)
        swipeWidth = ta.getDimensionPixelSize(R.styleable.SwipeViewGroup_swipeWidth, 0)
        ta.recycle()
    }

    /**
     * Clears intercept and current at once, before any animation ends, so another row can start
     * dragging straight away; withAnim false snaps back with no animation.
     */
    fun animateReset(withAnim: Boolean = true) {
        if (withAnim) {
            val anim = ValueAnimator.ofFloat(translationX, 0f)
            anim.duration = 300
            anim.interpolator = DecelerateInterpolator()
            anim.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                getChildAt(0).scrollTo(-value.toInt(), 0)
                translationX = value
            }
            anim.start()
        } else {
            translationX = 0f
            getChildAt(0).scrollTo(0, 0)
        }

        intercept = false
        current = null
    }

    fun closeOpened() {
        current?.animateReset()
    }

    /**
     * Snaps open when the reveal passes the integer half of swipeWidth, else closes and clears
     * current. With swipeWidth 200 in left-to-right, translationX -120 is past -100 and animates
     * to -200, while -80 animates back to 0.
     */
    private fun settle() {
        if (ScreenUtils.isRtl()) {
            if (translationX > swipeWidth / 2) {
                val anim = ValueAnimator.ofFloat(translationX, swipeWidth.toFloat())
                anim.duration = 300
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    getChildAt(0).scrollTo(-value.toInt(), 0)
                    translationX = value
                }
                anim.start()
                intercept = false
            } else {
                val anim = ValueAnimator.ofFloat(translationX, 0f)
                anim.duration = 300
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    getChildAt(0).scrollTo(-value.toInt(), 0)
                    translationX = value
                }
                anim.start()
                intercept = false
                current = null
            }
        } else {
            if (translationX < -swipeWidth / 2) {
                val anim = ValueAnimator.ofFloat(translationX, -swipeWidth.toFloat())
                anim.duration = 300
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    getChildAt(0).scrollTo(-value.toInt(), 0)
                    translationX = value
                }
                anim.start()
                intercept = false
            } else {
                val anim = ValueAnimator.ofFloat(translationX, 0f)
                anim.duration = 300
                anim.interpolator = DecelerateInterpolator()
                anim.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    getChildAt(0).scrollTo(-value.toInt(), 0)
                    translationX = value
                }
                anim.start()
                intercept = false
                current = null
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Another row is open: close it. DOWN still reaches the children, but the rest of this
        // gesture is kept from them.
        if (current != null && current != this) {
            current?.animateReset()
            return ev.action != MotionEvent.ACTION_DOWN
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                eventX = ev.x
                intercept = false
            }
            MotionEvent.ACTION_MOVE -> if (Math.abs(eventX - ev.x) > 20) {
                AppLogger2.log(this, "translationX1:" + translationX)
                intercept = true
                parent.requestDisallowInterceptTouchEvent(true) //请求父组件不拦截事件
            }
        }
        AppLogger2.log(this, "translationX2:$intercept")
        return intercept
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                eventX = event.x
                // Claiming DOWN keeps the later events of the gesture coming here.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (intercept) {
                    // Another row holds the drag, so this one does not move.
                    if (current != null && current != this) {
                        return intercept
                    }

                    requestDisallowInterceptTouchEvent(true) //请求不拦截自己的事件
                    // Marks this row as the dragged one, which ACTION_UP checks before settling
                    // and other rows check in order to close it.
                    current = this
                    val offset = event.x - eventX
                    translationX += offset

                    // Clamp to the reveal range so the child cannot be pulled the wrong way or
                    // past the strip.
                    if (ScreenUtils.isRtl()) {
                        when {
                            translationX < 0 -> translationX = 0f
                            translationX > swipeWidth -> translationX = swipeWidth.toFloat()
                            else -> {
                            }
                        }
                    } else {
                        when {
                            translationX > 0 -> translationX = 0f
                            translationX < -swipeWidth -> translationX = -swipeWidth.toFloat()
                            else -> {
                            }
                        }
                    }

                    AppLogger2.log(this, "translationX:$translationX")
                    getChildAt(0).scrollTo(-translationX.toInt(), 0)
                    eventX = event.x
                } else if (Math.abs(eventX - event.x) > 20) {
                    intercept = true
                    requestDisallowInterceptTouchEvent(true) //请求父组件不拦截事件
                }
                return intercept
            }
            // Only the row that was dragged settles; a tap changes nothing.
            MotionEvent.ACTION_UP -> if (current == this) {
                settle()
            }
            else -> {
            }
        }
        return super.onTouchEvent(event)
    }

    fun setSwipeWidthLayout(width: Int) {
        swipeWidth = width
        invalidate()
    }

    companion object {
        /**
         * One slot shared by every SwipeViewGroup, so it holds at most one dragged or open row.
         */
        private var current: SwipeViewGroup? = null

        fun getInstance(): SwipeViewGroup? {
            return current
        }
    }
}
