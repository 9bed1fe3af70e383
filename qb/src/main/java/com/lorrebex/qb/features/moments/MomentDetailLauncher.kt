/*
 * Opens a moment's detail screen from a suspend call, fetching the moment first when only its id
 * is known. On the fetch path, invoke shows loading, turns any caught exception into a failed
 * ApiResult via failure, and dismisses loading. It then ends with a toast and no launch on any
 * failure or missing data.
 */
package com.lorrebex.qb.features.moments

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonParseException
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.Moment
import com.lorrebex.libs.net.MomentListPage
import com.lorrebex.libs.net.MomentRequest
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.qb.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * 启动动态详情 Activity 的挂起协程包装。
 *
 *  1. 已有 [moment] 或没有有效的 [momentId] 时，直接带上 [moment] 启动
 *  2. 否则显示 loading，按 [isSingle] 请求单条动态或动态列表
 *  3. 关闭 loading；请求失败或没有数据时提示并返回
 *  4. 动态带有视频地址时改为打开 [VideoMomentActivity]，否则打开 [NormalMomentActivity]
 *  5. [commentId] > 0 时附带要定位的评论 id
 *  6. 有 [launcher] 时由它启动，否则直接 startActivity
 */
class MomentDetailLauncher(
    private val activity: BaseActivity<*>,
    private val from: Int,
    private val moment: Moment?,
    private val momentId: Long,
    private val isSingle: Boolean,
    private val commentId: Long,
    private val launcher: ActivityResultLauncher<Intent>?,
) {
    /**
     * Extra keys for the from value, the moment and the comment id.
     */
    object Key { const val FROM = "key_from"; const val MOMENT = "key_normal_moment_detail"; const val COMMENT = "key_moment_comment" }

    suspend fun invoke() {
        var intent = Intent(activity, NormalMomentActivity::class.java)
        intent.putExtra(Key.FROM, from)

        // A given moment skips the fetch, and so does a non-positive id, which then puts a null
        // moment.
        if (moment != null || momentId <= 0) {
            intent.putExtra(Key.MOMENT, moment)
        } else {
            activity.showLoading()
            val result: ApiResult<*>
            if (!isSingle) {
                result = try {
                    val r = ApiClient.service.getMomentList(MomentRequest(momentId))
                    // A failing response is rethrown so the catch below converts it, keeping the
                    // server's code and message.
                    if (!r.isSuccess()) throw ApiException(r.getCode(), r.getMessage())
                    r
                } catch (e: Exception) { failure(e, MomentListPage::class.java) }
            } else {
                result = try {
                    val r = ApiClient.service.getMomentDetail(MomentRequest(momentId))
                    if (!r.isSuccess()) throw ApiException(r.getCode(), r.getMessage())
                    r
                } catch (e: Exception) { failure(e, Moment::class.java) }
            }
            if (!result.isSuccess()) {
                // Error handling runs before loading is dismissed.
                AppDispatchers.handleError(result, false)
            }
            activity.dismissLoading()
            if (!result.isSuccess()) {
                activity.showToast(R.string.requestFailed); return
            }
            val payload = result.getData()
            if (payload == null) { activity.showToast(R.string.momentNotFound); return }
            // With two moments in a list page, the first opens; an empty list or any other data
            // type counts as not found.
            val parsedMoment: Moment = when (payload) {
                is MomentListPage -> {
                    if (payload.list.isEmpty()) { activity.showToast(R.string.momentNotFound); return }
                    payload.list[0]
                }
                is Moment -> payload
                else -> { activity.showToast(R.string.momentNotFound); return }
            }
            // A non-empty video URL switches the target to VideoMomentActivity; a null or empty
            // one keeps NormalMomentActivity.
            if (!parsedMoment.videoUrl.isNullOrEmpty()) intent = Intent(activity, VideoMomentActivity::class.java)
            intent.putExtra(Key.MOMENT, parsedMoment)
        }

        // Zero or negative comment ids are not attached.
        if (commentId > 0) {
            intent.putExtra(Key.COMMENT, commentId)
        }
        // launch returns Unit, so the elvis branch runs only when launcher is null.
        launcher?.launch(intent) ?: activity.startActivity(intent)
    }

    /**
     * Turns any exception into a failed ApiResult with a code: HTTP 400 gives -100, other HTTP
     * errors and IO errors -200, SSL -300, JsonParseException -400, anything else -500.
     */
    private fun <T> failure(e: Exception, type: Class<T>): ApiResult<T> {
        val r = ApiResult<T>(); r.setError(e)
        // Branch order matters: SSLHandshakeException is an IOException but is matched first, so
        // it gets -300 rather than -200.
        when (e) {
            is ApiException -> { r.setCode(e.code()); r.setMessage(e.message()) }
            is HttpException -> {
                r.setCode(if (e.code() == 400) -100 else -200)
                // When an error body exists, it becomes the message and is parsed into type; a
                // parse failure leaves data null.
                val raw = e.response()?.errorBody()?.string()
                if (raw != null) {
                    r.setMessage(raw)
                    try { r.setData(GsonHolder.gson.fromJson(raw, type)) } catch (_: Exception) { r.setData(null) }
                }
            }
            is SSLHandshakeException -> r.setCode(-300)
            is SocketTimeoutException, is UnknownHostException, is IOException -> r.setCode(-200)
            is JsonParseException -> r.setCode(-400)
            else -> r.setCode(-500)
        }
        return r
    }
}
