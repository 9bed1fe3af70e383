/*
 * Signs every request and adds signature, auth, crypto and account headers. The signed text is
 * method, path, query and payload joined by newlines. Pay, subscription and translate hosts sign
 * the raw body with their own keys. Every other host signs the hex of the DES-encrypted body with
 * httpBaseSecret. The request body itself passes on unchanged.
 */
package app.http.request

import android.util.Base64
import app.beauty.util.ApiConfig
import app.image.signing.RequestSigner
import app.image.codec.HexEncoder
import app.user.info.UserInfoMgr
import java.io.IOException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class SignatureInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBody: RequestBody? = originalRequest.body

        // The body is copied into a buffer to read it as text; a request with no body gives an
        // empty payload.
        val body = Buffer().also {
            requestBody?.writeTo(it)
        }

        val charset = requestBody?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8


        //signature
        val requestMethod = originalRequest.method.uppercase(Locale.getDefault())
        val urlPath = originalRequest.url.encodedPath

        // A URL without a query contributes an empty line.
        val urlParam = originalRequest.url.query ?: ""
        val raw = body.readString(charset)
        // The key is chosen by the already rewritten host, so this interceptor must run after
        // BaseUrlInterceptor.
        val signature = when (originalRequest.url.host) {
            ApiConfig.HttpConfig.httpPayUrl -> {
                // E.g. GET on /api/x?id=1 with no body gives four lines: GET, /api/x, id=1 and an
                // empty last line.
                val content = requestMethod + "\n" + urlPath + "\n" + urlParam + "\n" + raw
                sign(ApiConfig.HttpConfig.httpPaySign, content)
            }
            ApiConfig.HttpConfig.httpGoogleSubsUrl -> {
                val content = requestMethod + "\n" + urlPath + "\n" + urlParam + "\n" + raw
                sign(ApiConfig.HttpConfig.httpGoogleSubsSign, content)
            }
            ApiConfig.HttpConfig.httpTranslateUrl -> {
                val content = requestMethod + "\n" + urlPath + "\n" + urlParam + "\n" + raw
                sign(ApiConfig.HttpConfig.httpTranslateSign, content)
            }
            else -> {
                var data = ""
                // For POST the payload becomes the hex of the DES-encrypted body; otherwise data
                // stays empty, so no body is signed.
                if ((requestMethod == "POST") or (requestMethod == "put")) {
                    //des encrypt
                    val decode = Base64.decode(ApiConfig.HttpConfig.httpBaseDes, Base64.DEFAULT)
                    val desKeySpec = DESKeySpec(decode)
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(desKeySpec)
                    val cipher = Cipher.getInstance("DES")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                    val result = cipher.doFinal(raw.toByteArray())
                    // If hex encoding yields null, the plain body is signed instead.
                    data = HexEncoder.encode(result) ?: raw
                }
                val content = requestMethod + "\n" + urlPath + "\n" + urlParam + "\n" + data
                sign(ApiConfig.HttpConfig.httpBaseSecret, content)
            }
        }

        val request = originalRequest.newBuilder()
            .headers(
                originalRequest.headers.newBuilder()
                    .add("X-Signature", signature)
                    .apply {
                        // the login path and the Google pay paths go without the auth token
                        if (urlPath != "/api/v2/user/login" && !ApiPaths.GOOGLE_PATHS.contains(urlPath)) {
                            val token = UserInfoMgr.getInstance().authTokenPref
                            add("X-Auth-Token", token)
                        }
                    }
                    .add("X-Crypto", "des")
                    .add("X-Account-Id", UserInfoMgr.getInstance().accountIdPref)
                    .build()
            )
            .build()

        return chain.proceed(request)
    }

    /**
     * Hex of the RequestSigner result, or an empty string when encoding yields null.
     */
    fun sign(key: String, data: String): String {
        val sign = RequestSigner.sign(key, data)
        return HexEncoder.encode(sign) ?: ""
    }
}
