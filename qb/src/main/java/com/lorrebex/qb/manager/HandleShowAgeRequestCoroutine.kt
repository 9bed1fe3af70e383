/*
 * Sends showAge2 to the server and always returns an ApiResult instead of throwing. A non-success
 * reply and every exception become a failed result with a negative code, and each failure is
 * reported asynchronously before it is returned.
 */
package com.lorrebex.qb.manager

import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.ShowAgeParams
import com.lorrebex.libs.net.ShowAgeRequest
import com.lorrebex.libs.utils.GsonHolder
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

internal suspend fun handleShowAgeRequestCoroutine(): ApiResult<Void?> {
    val result = try {
        val request = ShowAgeRequest(
            params = ShowAgeParams(
                showAge = LoginUserManager.showAge2
            )
        )
        val response = ApiClient.apiService.updateShowAge(request)
        
        if (response.isSuccess) {
            response
        } else {
            // Throwing here sends a server-side rejection down the same catch path, keeping the
            // server's own code and message.
            throw ApiException(response.code, response.message)
        }
    } catch (e: Exception) {
        ApiResult<Void?>().apply {
            error = e
            
            when (e) {
                is ApiException -> {
                    code = e.code
                    message = e.message
                }
                is HttpException -> {
                    // HTTP 400 maps to -100, and any other status maps to -200, the same code used
                    // for network failures.
                    code = if (e.code() == 400) -100 else -200
                    e.response()?.errorBody()?.string()?.let { errorBody ->
                        message = errorBody
                        data = try {
                            GsonHolder.gson.fromJson(errorBody, Void::class.java)
                        } catch (ex: Exception) {
                            null
                        }
                    }
                }
                is SSLHandshakeException -> {
                    // SSLHandshakeException is itself an IOException, so this branch must stay
                    // above the IOException branch to keep its -300.
                    code = -300
                }
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> {
                    // Timeouts and unknown hosts are IOExceptions as well, so every network
                    // failure here yields -200.
                    code = -200
                }
                is JsonParseException -> {
                    code = -400
                }
                else -> {
                    // Anything not matched above, such as an unexpected runtime error, gets -500.
                    code = -500
                }
            }
        }
    }
    
    // Only failures are reported; a successful response is returned unchanged.
    if (!result.isSuccess) {
        AppDispatchers.report(result, isSync = false)
    }
    
    return result
}
