/*
 * Requests a new token by sending the second refresh token from LoginUserManager, wrapped in
 * ChatGuideHelper, to fetchToken. It returns an ApiResult<TokenData> in every case except
 * cancellation. A server-side failure becomes an ApiException, so one catch turns it and all
 * transport, HTTP and parsing errors into results with a negative code. Failures are reported
 * through AppDispatchers.handleError with false before the result is returned.
 */
package com.lorrebex.qb.manager

import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.ChatGuideHelper
import com.lorrebex.libs.net.TokenData
import com.lorrebex.libs.utils.GsonHolder
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

internal class LoginStep7Fetch {

    suspend operator fun invoke(): ApiResult<TokenData> {
        val result = try {
            // The refresh token is read at call time, so each invoke sends whatever
            // LoginUserManager holds at that moment.
            val response = ApiClient.service.fetchToken(ChatGuideHelper(refreshToken2 = LoginUserManager.getRefreshToken2()))
            if (response.isSuccess()) {
                response
            } else {
                // The throw moves the failure into the catch, where the ApiException branch copies
                // the code and msg back.
                throw ApiException(response.code, response.msg)
            }
        } catch (e: CancellationException) {
            // On the JVM this CancellationException is the same type as the coroutine one, so
            // coroutine cancellation is rethrown here rather than becoming a failed result.
            throw e
        } catch (e: Exception) {
            ApiResult<TokenData>().apply {
                exception = e
                when (e) {
                    is ApiException -> {
                        code = e.code
                        msg = e.msg
                    }
                    is HttpException -> {
                        val code = e.code()
                        if (code == 400) {
                            this.code = -100
                        } else {
                            // For example, status 400 yields -100, and statuses such as 401 or 500
                            // yield -200.
                            this.code = -200
                        }
                        val body = e.response()
                        val errorMessage = body?.errorBody()?.string()
                        errorMessage?.let {
                            msg = it
                            try {
                                // A failed parse of the error body clears data but keeps the raw
                                // text in msg.
                                data = GsonHolder.gson.fromJson(it, TokenData::class.java)
                            } catch (ex: Exception) {
                                data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        // This must come before the IOException branch, since
                        // SSLHandshakeException extends IOException.
                        code = -300
                    }
                    is SocketTimeoutException, is UnknownHostException, is IOException -> {
                        code = -200
                    }
                    is JsonParseException -> {
                        code = -400
                    }
                    else -> {
                        // -500 is the catch-all for exceptions that no earlier branch matched.
                        code = -500
                    }
                }

            }
        }
        if (!result.isSuccess()) {
            AppDispatchers.handleError(result, false)
        }
        return result
    }
}
