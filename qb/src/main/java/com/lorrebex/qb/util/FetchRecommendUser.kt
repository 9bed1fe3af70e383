/*
 * Fetches the profile of the user in a push payload's recommend_user_id and posts it to
 * PushEventQueue under code 2 with the push timestamp. Any exception in the request, including a
 * failed response rethrown as ApiException, becomes an ApiResult through errorResult. One success
 * check then covers both paths, and failures go to AppDispatchers.handleError.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.UserInfo as CallInfo
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.utils.GsonHolder
import org.json.JSONObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal object FetchRecommendUser {

    /**
     * 拉取推荐用户资料，成功后投递到 PushEventQueue。
     */
    suspend fun run(json: JSONObject, pushTimestamp: Long) {
        // A missing recommend_user_id reads as 0, so "0" is both requested and later written onto
        // the info.
        val id = json.optInt("recommend_user_id")
        val result = try {
            val resp = ApiClient.service.getUserInfo(IdRequest(id.toString()))
            // A non-success response is rethrown so errorResult copies its code and message into a
            // new result.
            if (!resp.isSuccess) throw ApiException(resp.code(), resp.message())
            resp
        } catch (e: Exception) { errorResult(e) }

        if (!result.isSuccess) {
            AppDispatchers.handleError(result, false)
        }
        if (result.isSuccess && result.data() != null) {
            // The returned info is tagged with the id that was requested.
            val info = result.data()!!.also { it.setId(id.toString()) }
            PushEventQueue.post(2, info, pushTimestamp)
        }
    }

    private fun errorResult(e: Exception): ApiResult<CallInfo?> {
        val r = ApiResult<CallInfo?>()
        r.setException(e)
        when (e) {
            is ApiException -> { r.setCode(e.code()); r.setMessage(e.message()) }
            is retrofit2.HttpException -> {
                // HTTP 400 maps to -100 and any other status to -200; e.g. a 404 gives -200 with
                // its error body as the message.
                r.setCode(if (e.code() == 400) -100 else -200)
                val raw = e.response()?.errorBody()?.string()
                if (raw != null) {
                    r.setMessage(raw)
                    runCatching { r.setData(GsonHolder.gson.fromJson(raw, CallInfo::class.java)) }
                        .onFailure { r.setData(null) }
                }
            }
            is SSLHandshakeException -> r.setCode(-300)
            is SocketTimeoutException, is UnknownHostException, is IOException -> r.setCode(-200)
            is com.google.gson.JsonParseException -> r.setCode(-400)
            else -> r.setCode(-500)
        }
        return r
    }
}
