/*
 * Loads a history of invite-reward entries into a RecyclerView, one page per request, with further
 * pages fetched through the refresh layout's load-more gesture. request() runs in lifecycleScope
 * and calls getInviteRewards with the current cursor. It turns any thrown exception into a failed
 * ApiResult carrying a numeric code and reports failures through AppDispatchers. On success it
 * appends the items and either stores the next cursor or ends paging. The cursor field is the
 * state shared between calls: null means the first page is being loaded.
 */
package com.lorrebex.qb.features.my

import adapter.GemsHistoryAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.InviteReward
import com.lorrebex.libs.net.InviteRewardsRequest
import com.lorrebex.libs.net.InviteRewardsResponse
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyGemsHistoryBinding
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class MyGemsHistoryActivity : BaseActivity<ActivityMyGemsHistoryBinding>() {

    /**
     * Null until the first page succeeds; after that, it holds the cursor returned by the latest
     * successful response.
     */
    private var cursor: Long? = null

    private val adapter = GemsHistoryAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        ViewUtils.fitStatusBar(binding.toolbarGemsHistory)

        binding.toolbarGemsHistory.setLeftBtn {
            finish()
        }

        binding.noResult.tvDes.text = getResString(R.string.no_gems_history)
        ViewUtils.setVisible(binding.noResult.tvRefresh, false)

        binding.rvGemsHistory.adapter = adapter
        binding.rvGemsHistory.layoutManager = LinearLayoutManager(this)
        binding.rvGemsHistory.setEmptyView(binding.noResult.root)

        // Pull-down refresh is turned off below, so after the first call only load-more triggers
        // request().
        binding.refreshLayout.setOnLoadMoreListener { request() }

        binding.refreshLayout.setEnableRefresh(false)

        request()
    }

    override fun provideViewModel(): BaseViewModel? = null

    fun request() {
        lifecycleScope.launch {
            // The loading dialog appears only for the first page; later pages rely on the layout's
            // own load-more indicator.
            if (cursor == null) {
                showLoading()
            }

            val request = InviteRewardsRequest(0, cursor, 200)

            var response = try {
                val result = ApiClient.service.getInviteRewards(request)

                // A response that arrives but reports failure is thrown as ApiException, so it
                // goes through the same catch mapping as transport errors.
                if (!result.isSuccess()) {
                    throw ApiException(result.getCode(), result.getMsg())
                }

                result
            } catch (ex: Exception) {
                ApiResult<InviteRewardsResponse>().apply {
                    setException(ex)

                    // Maps errors to codes: HTTP 400 gives -100, other HTTP errors give -200, SSL
                    // handshake failures give -300, other IO errors give -200, JSON parse errors
                    // give -400, and anything else gives -500. SSLHandshakeException is an
                    // IOException, so its branch must stay above the IOException branch or it
                    // would get -200.
                    when (ex) {
                        is ApiException -> {
                            setCode(ex.code)
                            setMsg(ex.msg)
                        }

                        is HttpException -> {
                            if (ex.code() == 400) {
                                setCode(-100)
                            } else {
                                setCode(-200)
                            }

                            // The HTTP error body becomes the message and is also tried as a
                            // response payload; if parsing fails, the data stays null.
                            val errorBody = ex.response()?.errorBody()?.string()

                            if (errorBody != null) {
                                setMsg(errorBody)

                                try {
                                    setData(GsonHolder.gson.fromJson(errorBody, InviteRewardsResponse::class.java))
                                } catch (e: Exception) {
                                    setData(null)
                                }
                            }
                        }

                        is SSLHandshakeException -> {
                            setCode(-300)
                        }

                        is SocketTimeoutException, is UnknownHostException, is IOException -> {
                            setCode(-200)
                        }

                        is com.google.gson.JsonParseException -> {
                            setCode(-400)
                        }

                        else -> {
                            setCode(-500)
                        }
                    }
                }
            }

            if (!response.isSuccess()) {
                AppDispatchers.handleError(response, false)
            }

            // This matches the showLoading check above, because cursor is updated only later in
            // this method.
            if (cursor == null) {
                dismissLoading()
            }

            if (response.isSuccess()) {
                // finishLoadMore ends the load-more animation. On failure, finishLoadMore(false)
                // is called and cursor stays unchanged, so the next load-more asks for the same
                // page again.
                binding.refreshLayout.finishLoadMore()

                val data = response.getData()
                val list = data?.list ?: emptyList()

                // Each page is appended to the list.
                list.forEach(adapter::addItem)

                // A missing or null cursor in the response ends paging by disabling load-more; a
                // non-null cursor implies data is non-null, so the else branch can read
                // data.cursor directly.
                if (data?.cursor == null) {
                    binding.refreshLayout.setEnableLoadMore(false)
                    // Trailing item with id -1, appended when there is no next page
                    adapter.addItem(InviteReward(-1L, "", 0L, 0f))
                } else {
                    cursor = data.cursor
                }
            } else {
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }


}
