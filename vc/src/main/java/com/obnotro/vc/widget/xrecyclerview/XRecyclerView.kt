package com.obnotro.vc.widget.xrecyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.refresh.FooterBase
import app.refresh.PullHeader

/**
 * RecyclerView with a pull-to-refresh header (a PullHeader) on top and a load-more footer (a
 * FooterBase) at the end. Pulling down past the header's critical height and releasing calls
 * onRefresh; scrolling to the last item calls onLoadMore. The list wraps the given adapter, so
 * the header and footer take a whole row in a grid.
 */
class XRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    interface LoadingListener {
        fun onRefresh()
        fun onLoadMore()
    }

    @JvmField
    var refreshHeader: PullHeader? = null

    @JvmField
    var refreshing = false

    @JvmField
    var loadingMore = false

    private var footer: FooterBase? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var listener: LoadingListener? = null
    private var lastY = -1f
    private var wrapAdapter: WrapAdapter? = null

    fun setRefreshHeader(header: PullHeader) {
        refreshHeader = header
    }

    fun setLoadingMoreFooter(footer: FooterBase) {
        this.footer = footer
        footer.complete()
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        pullRefreshEnabled = enabled
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
        if (!enabled) footer?.complete()
    }

    fun setLoadingListener(listener: LoadingListener) {
        this.listener = listener
    }

    fun refreshComplete() {
        refreshHeader?.complete()
        refreshing = false
    }

    fun loadMoreComplete() {
        loadingMore = false
        footer?.complete()
    }

    /** The last page has arrived: the footer shows "no more data" (state -2). */
    fun showNoMore() {
        loadingMore = false
        footer?.setState(-2)
    }

    private var emptyView: View? = null

    /** The view shown in the list's place while the list has no rows (BlackListActivity's empty text). */
    fun setEmpty(view: View) {
        emptyView = view
        updateEmpty()
    }

    private fun updateEmpty() {
        val view = emptyView ?: return
        val empty = (wrapAdapter?.inner?.itemCount ?: 0) == 0
        view.visibility = if (empty) View.VISIBLE else View.GONE
        visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        @Suppress("UNCHECKED_CAST")
        wrapAdapter = adapter?.let { WrapAdapter(it as Adapter<ViewHolder>) }
        super.setAdapter(wrapAdapter)
    }

    override fun getAdapter(): Adapter<*>? = wrapAdapter?.inner

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is GridLayoutManager) {
            val inner = layout.spanSizeLookup
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val wrap = wrapAdapter ?: return 1
                    return if (wrap.isHeaderOrFooter(position)) layout.spanCount else inner.getSpanSize(position - 1)
                }
            }
        }
    }

    private fun isOnTop(): Boolean = refreshHeader?.getView()?.parent != null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (lastY == -1f) lastY = e.rawY
        when (e.action) {
            MotionEvent.ACTION_DOWN -> lastY = e.rawY
            MotionEvent.ACTION_MOVE -> {
                val deltaY = e.rawY - lastY
                lastY = e.rawY
                val header = refreshHeader
                if (pullRefreshEnabled && !refreshing && header != null && isOnTop()) {
                    // Half of the finger's travel goes to the header.
                    header.pull(deltaY / 2)
                    if (header.getView().height > 0 && deltaY > 0) return false
                }
            }
            else -> {
                lastY = -1f
                val header = refreshHeader
                if (pullRefreshEnabled && !refreshing && header != null && isOnTop() && header.release()) {
                    refreshing = true
                    listener?.onRefresh()
                }
            }
        }
        return super.onTouchEvent(e)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val footer = footer ?: return
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || refreshing) return
        val lm = layoutManager
        val lastVisible = when (lm) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            else -> return
        }
        // The footer row is the last position; reaching it starts the next page.
        if (lm.itemCount > 2 && lastVisible >= lm.itemCount - 1) {
            loadingMore = true
            footer.setState(2)
            listener?.onLoadMore()
        }
    }

    private inner class WrapAdapter(val inner: Adapter<ViewHolder>) : Adapter<ViewHolder>() {

        init {
            inner.registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() {
                    notifyDataSetChanged()
                    updateEmpty()
                }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                    notifyItemRangeChanged(positionStart + 1, itemCount)
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload)
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    notifyItemRangeInserted(positionStart + 1, itemCount)
                    updateEmpty()
                }
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount)
                    updateEmpty()
                }
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                    notifyDataSetChanged()
            })
        }

        fun isHeaderOrFooter(position: Int) = position == 0 || position == itemCount - 1

        override fun getItemCount() = inner.itemCount + 2

        override fun getItemViewType(position: Int) = when (position) {
            0 -> TYPE_HEADER
            itemCount - 1 -> TYPE_FOOTER
            else -> inner.getItemViewType(position - 1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
            TYPE_HEADER -> SimpleHolder(detach(refreshHeader?.getView() ?: View(parent.context)))
            TYPE_FOOTER -> SimpleHolder(detach(footer ?: View(parent.context)))
            else -> inner.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (!isHeaderOrFooter(position)) inner.onBindViewHolder(holder, position - 1)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (!isHeaderOrFooter(position)) inner.onBindViewHolder(holder, position - 1, payloads)
        }

        private fun detach(view: View): View {
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }
    }

    private class SimpleHolder(view: View) : ViewHolder(view)

    companion object {
        private const val TYPE_HEADER = 10000
        private const val TYPE_FOOTER = 10001
        /** The SwipeItem row that is open or being dragged; only one at a time. */
        var openedItem: SwipeItem? = null
    }
}
