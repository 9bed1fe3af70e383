/*
 * Lets a multi-line edit text scroll its own content inside a scrolling parent, then hands the
 * gesture back at the top or bottom. onMeasure works out scrollRange and whether scrolling is
 * possible, and onTouchEvent blocks or allows parent interception to match. onScrollChanged marks
 * an edge, after which dispatchTouchEvent turns the rest of that gesture into cancel events until
 * the next ACTION_DOWN.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class EditTextWithScrollView(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {

    private var scrollable = false
    private var edgeReached = false
    private var scrollRange = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 新的触摸开始时重置顶部或底部标记
        if (ev.action == MotionEvent.ACTION_DOWN) {
            edgeReached = false
        }

        // 已滚动到顶部或者底部，取消本次事件
        if (edgeReached) {
            ev.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 测量是否在滚动
        val scrollY = scrollY
        val contentHeight = layout.height
        val paddingVertical = compoundPaddingTop + compoundPaddingBottom
        val frameHeight = measuredHeight
        // The range is content height minus visible text height: a 400px layout, 200px measured
        // height and 20px padding give 220. Shorter content gives a negative range, and then
        // scrollable stays false while scrollY is 0.
        scrollRange = contentHeight - (frameHeight - paddingVertical)
        scrollable = scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // 顶部或者底部
        if (t == scrollRange || t == 0) {
            // 允许父布局拦截事件
            parent.requestDisallowInterceptTouchEvent(false)
            edgeReached = true // 记录到顶部或者底部了
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (scrollable) {
            // 有滚动则禁止父布局拦截事件
            if (!edgeReached) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else {
            // 内容不可滚动，允许父布局拦截事件
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return handled
    }
}
