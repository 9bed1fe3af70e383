/*
 * Rewrites each outgoing request's host by the path group its encoded path belongs to, then passes
 * the rebuilt request on. The scheme is forced to https, while path, query and port come from the
 * original URL.
 */
package app.http.request

import app.beauty.util.ApiConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val baseRequest = chain.request()
        val encodedPath = baseRequest.url.encodedPath

        val currentUrl = ApiConfig.HttpConfig.httpBaseUrl
        // The first matching group wins; user paths and unmatched paths both stay on httpBaseUrl.
        val updateBaseUrl = when {
            ApiPaths.USER_PATHS.contains(encodedPath) -> currentUrl
            ApiPaths.RECOMMEND_AND_CALL_PATHS.contains(encodedPath) -> ApiConfig.HttpConfig.httpSocialUrl
            ApiPaths.WALLET_AND_GIFT_PATHS.contains(encodedPath) -> ApiConfig.HttpConfig.httpTransactionUrl
            ApiPaths.FEEDBACK_PATHS.contains(encodedPath) -> ApiConfig.HttpConfig.httpFbUrl
            ApiPaths.GOOGLE_PATHS.contains(encodedPath)-> ApiConfig.HttpConfig.httpPayUrl
            ApiPaths.COIN_TASK_PATHS.contains(encodedPath) -> ApiConfig.HttpConfig.httpActivityUrl
            ApiPaths.ISO_PATHS.contains(encodedPath) -> ApiConfig.HttpConfig.httpGoogleSubsUrl
            ApiPaths.TRANSLATE_PATHS.contains(encodedPath)->ApiConfig.HttpConfig.httpTranslateUrl
            else -> currentUrl
        }

        val baseUrl = baseRequest.url.newBuilder()
        baseUrl.scheme("https")
        // host() takes a bare host name, so the configured values must hold no scheme, port or
        // path.
        baseUrl.host(updateBaseUrl)
        baseUrl.encodedPath(encodedPath)
        val requestBuilder = baseRequest.newBuilder().url(baseUrl.build()).build()
        return chain.proceed(requestBuilder)
    }
}
