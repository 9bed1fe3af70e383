/*
 * Declines to intercept down and move events, and leaves every other action to the default
 * handling.
 */
package com.obnotro.common.widget

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// 不重写onInterceptTouchEvent方法就是默认返回false，事件就传递到ItemTouchHelperOnItemTouchListener中的onInterceptTouchEvent方法
// 返回true就是拦截事件了
class SlideItemTouchListener: RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> return false
            MotionEvent.ACTION_MOVE -> return false
        }
        return super.onInterceptTouchEvent(rv, e)
    }
}
