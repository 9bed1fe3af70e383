/*
 * Fetches the extra login data through fetchLoginExtra with an empty request and always hands back
 * an ApiResult<LoginExtraData>, whether the call works or fails. Any non-cancellation Exception,
 * including a server-side failure rethrown as an ApiException, is caught. The caught exception is
 * stored on a fresh result along with a code chosen by its type. Unsuccessful results are passed
 * to AppDispatchers.handleError with false before the return.
 */
package com.lorrebex.qb.manager

import com.google.gson.JsonParseException
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.libs.net.LoginExtraData
import com.lorrebex.libs.utils.GsonHolder
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

internal class LoginStep5Fetch {

    suspend operator fun invoke(): ApiResult<LoginExtraData> {
        val result = try {
            val response = ApiClient.service.fetchLoginExtra(EmptyRequest())
            if (response.isSuccess()) {
                // A successful response is returned as the result object itself, untouched.
                response
            } else {
                // Server-reported failures are thrown here only so they share the mapping below,
                // and they keep their own code and msg.
                throw ApiException(response.code, response.msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult<LoginExtraData>().apply {
                // The original exception is kept on the result, so callers can inspect more than
                // the mapped code.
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
                            // Any non-400 HTTP status, for example 404 or 503, lands on -200,
                            // which is the same code used for I/O failures further down.
                            this.code = -200
                        }
                        val body = e.response()
                        val errorMessage = body?.errorBody()?.string()
                        errorMessage?.let {
                            msg = it
                            try {
                                // The error body may carry a LoginExtraData payload; if it does
                                // not parse, msg still holds the raw text and data stays null.
                                data = GsonHolder.gson.fromJson(it, LoginExtraData::class.java)
                            } catch (ex: Exception) {
                                data = null
                            }
                        }
                    }
                    is SSLHandshakeException -> {
                        code = -300
                    }
                    is SocketTimeoutException, is UnknownHostException, is IOException -> {
                        // SocketTimeoutException and UnknownHostException are themselves
                        // IOExceptions. Every other IOException that the SSL branch above does not
                        // take also ends here.
                        code = -200
                    }
                    is JsonParseException -> {
                        code = -400
                    }
                    else -> {
                        // Anything that none of the branches above matches, such as an unexpected
                        // runtime exception, ends up as -500.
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
