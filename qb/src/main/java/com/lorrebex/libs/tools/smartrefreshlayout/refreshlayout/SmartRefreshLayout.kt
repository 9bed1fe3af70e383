package com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshLayout

/** The app's copy of SmartRefreshLayout: the library's layout under the short names the app calls. */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs) {

    /** Runs [onRefresh] when the user pulls to refresh. */
    fun R(onRefresh: (RefreshLayout) -> Unit): RefreshLayout = setOnRefreshListener { onRefresh(it) }

    /** Runs [onLoadMore] when the user scrolls past the end. */
    fun Q(onLoadMore: (RefreshLayout) -> Unit): RefreshLayout = setOnLoadMoreListener { onLoadMore(it) }

    /** Ends the refresh animation. */
    fun B(): RefreshLayout = finishRefresh()

    /** Whether scrolling past the end loads more. */
    fun O(enabled: Boolean): RefreshLayout = setEnableLoadMore(enabled)

    /** Ends a load-more. */
    fun w(): RefreshLayout = finishLoadMore()

    /** Whether a load-more is running. */
    fun getIsLoadingMore(): Boolean = isLoading

    /** Whether a refresh is running. */
    fun J(): Boolean = isRefreshing

    /** Marks (or clears) that the list has no more pages. */
    fun P(noMore: Boolean): RefreshLayout = setNoMoreData(noMore)

    /** The same as [O]. */
    fun N(enabled: Boolean): RefreshLayout = setEnableLoadMore(enabled)

    /** Clears the no-more-data state before a list starts loading. */
    fun s(): RefreshLayout = resetNoMoreData()
}
