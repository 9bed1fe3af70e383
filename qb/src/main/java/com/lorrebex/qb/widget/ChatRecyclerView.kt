/*
 * A chat message list that needs a LinearLayoutManager and reports taps and requests for more
 * items. When a scroll comes to rest near the top, it sets inLoading and calls loadListen once. No
 * further request fires until the caller calls finishLoading, and none fire while noMore is true.
 * Single taps go through a gesture detector to the click listener.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChatRecyclerView : RecyclerView {
    /**
     * Starts true, so no load-more request fires before the first finishLoading call.
     */
    var inLoading = true
    var noMore = false
    private var clickListener: View.OnClickListener? = null
    private val gestureDetector: GestureDetector
    var loadListen: OnLoadMoreListener? = null
    var limitNumberToCallLoadMore = 3

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                clickListener?.onClick(this@ChatRecyclerView)
                return false
            }
        })
    }

    /**
     *判断位置是否为倒数第二条
     */
    fun isSecondLastVisible(): Boolean {
        val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
        val position = layoutManager.findLastVisibleItemPosition()
        // With 10 items, this is true only when index 8 is the last visible one. Both checks throw
        // if the layout manager is not a LinearLayoutManager or the adapter is null.
        return position == adapter!!.itemCount - 2
    }

    /**
     * 判断是否接近最后一条
     */
    fun isNearEnd(): Boolean {
        val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
        val position = layoutManager.findLastVisibleItemPosition()
        // With 10 items, this is true once the last visible index reaches 5 or more.
        return position >= adapter!!.itemCount - 5
    }

    /**
     * 关闭正在加载的标记
     */
    fun finishLoading() {
        inLoading = false
    }

    /**
     * 滚动到最后一条
     */
    fun scrollToBottom() {
        adapter?.let {
            scrollToPosition(it.itemCount - 1)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (!inLoading && !noMore) {
                //可见位置小于阈值时，标记加载中并通知加载更多
                val layoutManager = layoutManager as LinearLayoutManager
                // When the first visible item is within the first limitNumberToCallLoadMore positions
                // (default 3), older items are requested; inLoading stays true until finishLoading
                // is called.
                if (layoutManager.findFirstVisibleItemPosition() < limitNumberToCallLoadMore) {
                    inLoading = true
                    loadListen?.onLoadMore()
                }

            }
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Feeding the detector before super lets single taps reach clickListener while scrolling
        // still works.
        gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // Also kept locally because onSingleTapUp calls it directly.
        clickListener = l
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
