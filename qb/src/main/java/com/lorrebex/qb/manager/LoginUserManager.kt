package com.lorrebex.qb.manager

import android.app.Activity
import com.google.gson.o_2
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.net.LocationRequest
import com.lorrebex.libs.net.ProfileUpdateBody
import com.lorrebex.libs.net.ProfileUpdateRequest
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.InitData
import com.lorrebex.libs.utils.LocationUtil
import com.lorrebex.qb.features.home.HomeActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * App登录用户管理
 */
object LoginUserManager {

    /**
     * Non-success responses are rethrown in onEach so that they and transport failures go through
     * the same SaveRtcCatch mapping. After catch, the flow completes without emitting, so
     * collectors only ever see successful results.
     */
    fun saveRtcSwitchSet(): Flow<ApiResult<Void>> {
        return flow {
            emit(
                ApiClient.instance.updateProfile(
                    ProfileUpdateRequest(
                        profile = ProfileUpdateBody(
                            videoSwitch = videoSwitch,
                            voiceSwitch = voiceSwitch
                        )
                    )
                )
            )
        }.onStart {
        }.onEach {
            // A server-side rejection becomes an ApiException, which keeps the server's own code
            // and msg instead of a negative local code.
            if (!it.isSuccess) {
                throw ApiException(it.code, it.msg)
            }
        }.catch { e ->
            SaveRtcCatch(false).onError(e)
        }.onCompletion {
        }
    }

    /**
     * The Int argument passed to invoke is ignored. Only callInfo.country2 decides whether
     * anything is uploaded.
     */
    private class ShowAgeCallback(private val callInfo: CallInfo) : (Int?) -> Unit {

        private fun upload() {
            // Runs on the IO scope without suspending the caller. Failures are reported through
            // postResult and never thrown back.
            AppDispatchers.ioScope.launch {
                val result = try {
                    val params = ProfileUpdateRequest(
                        profile = ProfileUpdateBody(
                            isShowAge = LoginUserManager.showAge2
                        )
                    )
                    val result = ApiClient.instance.updateProfile(params)
                    if (!result.isSuccess) {
                        throw ApiException(result.code, result.message)
                    }

                    result

                } catch (e: Exception) {
                    val result = ApiResult<Void>()
                    result.error = e

                    // Branch order matters. SSLHandshakeException, SocketTimeoutException and
                    // UnknownHostException are all IOException subclasses. Moving the IOException
                    // branch higher would turn an SSL failure (-300) into a network error (-200).
                    when (e) {
                        is ApiException -> {
                            result.code = e.code
                            result.message = e.msg
                        }

                        is HttpException -> {
                            // 400 maps to -100. 401 and every other HTTP status collapse to -200,
                            // the same code used for network errors.
                            result.code = when (e.code()) {
                                400 -> -100
                                401 -> -200
                                else -> -200
                            }

                            // errorBody().string() consumes the body, so it is read once and the
                            // text is reused for both message and data.
                            val errorBody = e.response()?.errorBody()?.string()
                            if (errorBody != null) {
                                result.message = errorBody
                                try {
                                    // If the body does not parse, data stays null while message
                                    // still holds the raw body text.
                                    result.data = InitData.gson.fromJson(
                                        errorBody,
                                        Void::class.java
                                    )
                                } catch (serializationException: Exception) {
                                    result.data = null
                                }
                            }
                        }

                        is SSLHandshakeException -> {
                            result.code = -300
                        }

                        is SocketTimeoutException,
                        is UnknownHostException,
                        is IOException -> {
                            result.code = -200 // 网络错误
                        }

                        is o_2 -> {
                            result.code = -400 // 数据解析错误
                        }

                        else -> {
                            result.code = -500 // 其他错误
                        }
                    }

                    result
                }

                // Only failures are posted, with showResult false, so a successful upload produces
                // no callback.
                if (!result.isSuccess) {
                    AppDispatchers.postResult(result, false)
                }
            }
        }

        /**
         * showAge is set before the upload starts. A failed upload does not reset it.
         */
        fun handleResult(integer: Int?) {
            // 判断用户国家是否为空
            if (!CoinFormatter.isEmpty(callInfo.country2)) {
                LoginUserManager.showAge = true
                upload()
            }
        }

        override fun invoke(p1: Int?) {
            handleResult(p1)
        }
    }

    /**
     * showResult is handed straight to postResult. saveRtcSwitchSet passes false.
     */
    private class SaveRtcCatch(private val showResult: Boolean) {
        fun onError(e: Throwable) {
            // 在这里处理异常
            val result = ApiResult<Void>()
            result.error = e

            // Same mapping as in ShowAgeCallback: server code kept, HTTP 400 to -100, other HTTP
            // statuses to -200, SSL to -300, I/O to -200, o_2 to -400, anything else to -500. SSL
            // must stay ahead of IOException.
            when (e) {
                is ApiException -> {
                    result.code = e.code
                    result.message = e.msg
                }

                is HttpException -> {
                    // Example: a 500 response yields code -200, not -500, because -500 is reserved
                    // for non-HTTP, non-I/O exceptions.
                    result.code = when (e.code()) {
                        400 -> -100
                        401 -> -200
                        else -> -200
                    }

                    // 如果可能，尝试获取错误体内容
                    val errorBody = e.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        result.message = errorBody
                        try {
                            // Data is set to whatever the body parses to as Void, or to null when
                            // parsing fails.
                            val errorVO = InitData.gson.fromJson(errorBody, Void::class.java)
                            result.data = errorVO
                        } catch (serializationException: Exception) {
                            result.data = null
                        }
                    }
                }

                is SSLHandshakeException -> {
                    result.code = -300 // SSL异常
                }

                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> {
                    result.code = -200 // 网络错误
                }

                is o_2 -> {
                    result.code = -400 // 数据解析错误
                }

                else -> {
                    result.code = -500 // 其他错误
                }
            }

            AppDispatchers.postResult(result, showResult)
        }
    }

    /**
     * Wraps HomeActivity.launch as a no-argument callback. It holds a reference to the Activity
     * for as long as the callback lives.
     */
    private class OpenHome(private val activity: Activity) : () -> Unit {

        private fun launchHome() {
            HomeActivity.launch(activity)
        }

        override fun invoke() {
            launchHome()
        }
    }

    /**
     * The last known location and firebaseToken2 are sent together in one updateLocation call.
     */
    private class UploadFirebaseToken {
        suspend fun uploadFirebaseToken() {
            val location = LocationUtil.instance.getLastLocation()

            // Null address, city and country are sent as empty strings rather than omitted.
            val params = LocationRequest(
                address = location.address ?: "",
                latitude = location.latitude,
                longitude = location.longitude,
                fcm_token = LoginUserManager.firebaseToken2,
                type = 0,
                city = location.city ?: "",
                country = location.country ?: ""
            )

            val result = try {
                val result = ApiClient.instance.updateLocation(params)
                if (!result.isSuccess) {
                    throw ApiException(result.code, result.message)
                }
                result
            } catch (e: Exception) {
                val result = ApiResult<Any>()
                result.error = e

                // Same error mapping as the other handlers, except that the error body is parsed
                // as Any, so data may be a parsed JSON structure instead of always null.
                when (e) {
                    is ApiException -> {
                        result.code = e.code
                        result.message = e.msg
                    }

                    is HttpException -> {
                        result.code = when (e.code()) {
                            400 -> -100
                            401 -> -200
                            else -> -200
                        }

                        // 如果可能，尝试获取错误体内容
                        val errorBody = e.response()?.errorBody()?.string()
                        if (errorBody != null) {
                            result.message = errorBody
                            try {
                                val errorVO =
                                    InitData.gson.fromJson(errorBody, Any::class.java)
                                result.data = errorVO
                            } catch (serializationException: Exception) {
                                result.data = null
                            }
                        }
                    }

                    is SSLHandshakeException -> {
                        result.code = -300 // SSL异常
                    }

                    is SocketTimeoutException,
                    is UnknownHostException,
                    is IOException -> {
                        result.code = -200 // 网络错误
                    }

                    is o_2 -> {
                        result.code = -400 // 数据解析错误
                    }

                    else -> {
                        result.code = -500 // 其他错误
                    }
                }

                result
            }

            // Errors are posted with showResult false. Success is silent and the caller receives
            // no value.
            if (!result.isSuccess) {
                AppDispatchers.postResult(result, false)
            }
        }
    }
}
