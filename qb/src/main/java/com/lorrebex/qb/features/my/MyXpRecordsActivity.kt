/*
 * Shows a paged list of XP records with pull-to-refresh and load-more, fetched from ApiClient page
 * by page using a cursor. initView wires up the list, the refresh layout and the empty view, then
 * starts the first load. loadDatas runs each request in lifecycleScope and turns any thrown
 * exception into a failed ApiResult through toErrorResult. It then either reports the error or
 * advances the cursor and fills the adapter. The cursor and firstLoad fields carry state from one
 * load to the next.
 */
package com.lorrebex.qb.features.my

import adapters.XpRecordsAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.XpRecordsPage
import com.lorrebex.libs.net.XpRecordsRequest
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityMyXpRecordsBinding
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class MyXpRecordsActivity : BaseActivity<ActivityMyXpRecordsBinding>() {

    private val viewModel by viewModels<XpRecordsViewModel>()
    val adapter = XpRecordsAdapter()
    /**
     * Cursor for the next page. Null asks for the first page; it is reset to null on refresh and
     * replaced from each successful response.
     */
    private var cursor: Long? = null
    private val pageSize = 40
    /**
     * Stays true until the first request finishes, whether it succeeds or fails, so only that
     * request shows the loading indicator.
     */
    private var firstLoad = true

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarMyXpRecords)
        binding.toolbarMyXpRecords.setLeftBtn { onBackClicked(it) }

        binding.rvMyXpRecords.adapter = this@MyXpRecordsActivity.adapter
        binding.rvMyXpRecords.layoutManager = LinearLayoutManager(this)

        binding.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes the refresh fetch from the start, and refresh=true
                // replaces the list instead of appending to it.
                cursor = null
                loadDatas(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadDatas(false)
            }
        })

        ViewUtils.setVisible(binding.noResult.tvRefresh, false)
        binding.rvMyXpRecords.setEmptyView(binding.noResult.root)
        // The initial load passes refresh=false, so its records are appended to the still-empty
        // adapter.
        loadDatas(false)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    private fun loadDatas(refresh: Boolean) {
        lifecycleScope.launch {
            if (firstLoad) {
                showLoading()
            }
            var result: ApiResult<XpRecordsPage>
            try {
                result = ApiClient.service.fetchXpRecords(
                    XpRecordsRequest(
                        cursor = cursor,
                        pageSize = pageSize,
                    )
                )
                // A non-success result is thrown so it takes the same path as network exceptions
                // and is rebuilt by toErrorResult.
                if (!result.isSuccess) {
                    throw ApiException(result.code, result.msg)
                }
            } catch (e: Exception) {
                result = toErrorResult(e)
            }
            // On failure, both refresh and load-more are marked as failed, whichever one was
            // running.
            if (!result.isSuccess) {
                AppDispatchers.handleError(result, true)
                binding.smartLayout.finishRefresh(false)
                binding.smartLayout.finishLoadMore(false)
            }
            val data = result.data
            if (result.isSuccess && data != null) {
                cursor = data.cursor?.toLong()
                val records = data.records
                binding.smartLayout.finishRefresh()
                binding.smartLayout.finishLoadMore()
                // Load-more stays enabled only if this page had records and the server returned a
                // next cursor. For example, 40 records with a null cursor disable it.
                binding.smartLayout.setEnableLoadMore(!records.isNullOrEmpty() && cursor != null)
                if (records != null) {
                    if (refresh) {
                        adapter.replaceData(records)
                    } else {
                        adapter.addData(records)
                    }
                }
            }
            if (firstLoad) {
                dismissLoading()
            }
            // Cleared after the first request whatever its outcome.
            firstLoad = false
        }
    }

    /**
     * Builds a failed result with a negative code. HTTP 400 gives -100, other HTTP errors and I/O
     * errors give -200, SSL handshake -300, JSON parse -400 and anything else -500. An
     * ApiException keeps its own code and message.
     */
    private fun toErrorResult(e: Exception): ApiResult<XpRecordsPage> {
        val result = ApiResult<XpRecordsPage>()
        result.exception = e
        // Branch order matters: SSLHandshakeException is an IOException, so it is checked before
        // the IOException branch to get -300.
        when (e) {
            is ApiException -> {
                result.code = e.code
                result.msg = e.msg
            }

            is HttpException -> {
                result.code = if (e.code() == 400) -100 else -200
                // The HTTP error body becomes the message and is also tried as an XpRecordsPage;
                // if parsing fails, data stays null.
                val errorString = e.response()?.errorBody()?.string()
                if (errorString != null) {
                    result.msg = errorString
                    try {
                        result.data = GsonHolder.gson.fromJson(errorString, XpRecordsPage::class.java)
                    } catch (_: Exception) {
                        result.data = null
                    }
                }
            }

            is SSLHandshakeException -> result.code = -300
            is SocketTimeoutException, is UnknownHostException, is IOException -> result.code = -200
            is com.google.gson.JsonParseException -> result.code = -400
            else -> result.code = -500
        }
        return result
    }

    /**
     * Bound to the toolbar's left button.
     */
    fun onBackClicked(view: View) = finish()
}
