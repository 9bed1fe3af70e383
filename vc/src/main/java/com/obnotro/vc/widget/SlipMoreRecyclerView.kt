package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.input.SlipTapListener

/**
 * RecyclerView that asks its listener for more items when a scroll stops at the end it was moving
 * towards (the bottom for lists, the top for chat history), and reports single taps to
 * clickListener.
 */
class SlipMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    var clickListener: View.OnClickListener? = null
    private var loadMore = false
    private var loadListener: OnLoadMoreListener? = null
    private var lastDy = 0
    private var inLoading = false
    private val tapDetector = GestureDetector(context, SlipTapListener(this))

    fun setLoadMore(enable: Boolean) {
        loadMore = enable
    }

    fun setLoadListen(listener: OnLoadMoreListener?) {
        loadListener = listener
    }

    /** The list has all its pages: no more loading. */
    fun setNoMore(noMore: Boolean) {
        loadMore = !noMore
    }

    /** While a page is on its way, reaching the end asks for no more. */
    fun setInLoading(loading: Boolean) {
        inLoading = loading
    }

    /** Shows the last item (the chat's newest message). */
    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (dy != 0) lastDy = dy
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE && loadMore && lastDy != 0 && !inLoading && !canScrollVertically(if (lastDy > 0) 1 else -1)) {
            loadListener?.onLoadMore()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        tapDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
