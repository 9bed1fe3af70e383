/*
 * Fetches the profile of the user in a push payload's user_id, merges it with the sender fields
 * carried in the payload, and posts the merged PushUser to PushEventQueue under code 1. Failures,
 * thrown or returned, are turned into an ApiResult by errorResult and passed to
 * AppDispatchers.handleError, and nothing is posted then.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.UserInfo as CallInfo
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.PushUser
import com.lorrebex.libs.utils.GsonHolder
import org.json.JSONObject
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal object FetchUserProfile {

    /**
     * 拉取陌生人资料，成功后投递到 PushEventQueue。
     */
    suspend fun run(json: JSONObject) {
        val result = try {
            val resp = ApiClient.service
                .getUserInfo(IdRequest(json.optInt("user_id").toString()))
            if (!resp.isSuccess) throw ApiException(resp.code(), resp.message())
            resp
        } catch (e: Exception) { errorResult(e) }

        if (!result.isSuccess) {
            AppDispatchers.handleError(result, false)
        }
        if (result.isSuccess && result.data() != null) {
            val info = result.data()!!
            // Identity fields (msg, user_id, nick_name, gender, avatar, isFriend) come from the
            // payload, where missing ints read as 0 and missing strings as empty; the rest come
            // from the fetched info, with a null score becoming 0.
            val userInfo = PushUser(
                json.optString("msg"),
                json.optInt("user_id"),
                json.optString("nick_name"),
                json.optInt("gender"),
                json.optString("avatar"),
                json.optInt("isFriend"),
                info.age(),
                info.city(),
                info.score() ?: 0,
                info.status(),
                info.timestamp(),
                info.distance(),
                info.count(),
                info.isVip()
            )
            PushEventQueue.post(1, userInfo)
        }
    }

    private fun errorResult(e: Exception): ApiResult<CallInfo?> {
        val r = ApiResult<CallInfo?>()
        r.setException(e)
        // Branches are tried in order, and SSLHandshakeException is itself an IOException, so it
        // must stay above the IOException branch to get -300 rather than -200.
        when (e) {
            is ApiException -> { r.setCode(e.code()); r.setMessage(e.message()) }
            is retrofit2.HttpException -> {
                r.setCode(if (e.code() == 400) -100 else -200)
                // The error body can be read only once; if it parses as user info it becomes the
                // result's data, otherwise data is set to null.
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
