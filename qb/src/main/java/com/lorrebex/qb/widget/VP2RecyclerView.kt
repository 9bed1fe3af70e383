/*
 * Lets this horizontal list keep its swipes inside a parent that would otherwise intercept them.
 * Touch-down blocks parent interception. Each move compares the total offset from the down point:
 * vertical drags keep the parent blocked, while horizontal drags release it once this list cannot
 * scroll that way and no descendant asked to block. Up or cancel releases the lock.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class VP2RecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    private var startX = 0
    private var startY = 0
    private var interceptEnabled = true
    private var disallowIntercept = false

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (interceptEnabled) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    disallowIntercept = false
                    startX = e.x.toInt()
                    startY = e.y.toInt()
                    parent.requestDisallowInterceptTouchEvent(true) // 不允许父 View 拦截事件
                }

                MotionEvent.ACTION_MOVE -> {
                    val endX = e.x.toInt()
                    val endY = e.y.toInt()
                    if (abs(endX - startX) > abs(endY - startY)) { // 水平滑动
                        // startX - endX is positive when the finger moves left. For example, 300
                        // to 200 gives 100, which checks scrolling toward the end; at the last
                        // item the check is false, so the parent may take the swipe.
                        if (disallowIntercept) parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                        else parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX))
                    } else { // 垂直滑动
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * Records requests from descendants so a child's claim keeps the parent blocked. ACTION_DOWN
     * resets it for each gesture.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
