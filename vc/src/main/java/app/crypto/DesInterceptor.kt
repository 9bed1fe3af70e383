/*
 * An OkHttp interceptor that DES-encrypts every POST body before it is sent and DES-decrypts
 * response bodies that the server marks with an x-crypto header starting with "des". Both
 * directions build the key from the Base64 secret cached in LoginCache, read fresh on each call,
 * so a changed secret applies to the next request. Requests with other methods, and responses
 * without the marker, pass through untouched.
 */
package app.crypto

import account.login.LoginCache
import android.util.Base64
import com.obnotro.common.XLog
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * des拦截器
 */
class DesInterceptor : Interceptor {


    companion object {
        /**
         * Both rewritten request bodies and rewritten response bodies are labelled as UTF-8 JSON,
         * whatever their original content type was.
         */
        private val JSON_TYPE = "application/json; charset=UTF-8".toMediaType()
        private val UTF8 = Charset.forName("UTF-8")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        //前置，拦截请求并对请求的body进行加密
        var request = chain.request()
        // Only POST bodies are rewritten; other methods are sent as they are.
        if (request.method == "POST") {
            val body = request.body
            val oriBuffer = Buffer()
            body?.writeTo(oriBuffer)
            // The body is decoded with its declared charset, or UTF-8 if none is given;
            // toByteArray below re-encodes it as UTF-8.
            val charset: Charset = body?.contentType()?.charset(UTF8) ?: UTF8
            val source = oriBuffer.readString(charset)
            val key = LoginCache.getSecretKey() ?: ""
            val keyInfo = Base64.decode(key, Base64.DEFAULT)
            // DESKeySpec uses the first 8 bytes of the decoded key and throws if fewer are
            // present.
            val desKey = DESKeySpec(keyInfo)
            val factory = SecretKeyFactory.getInstance("DES")
            val realKey = factory.generateSecret(desKey)
            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.ENCRYPT_MODE, realKey)
            // Cipher errors are not caught here, so they leave intercept and fail the call.
            val encryptBytes = cipher.doFinal(source.toByteArray())
            val newBody = encryptBytes.toRequestBody(JSON_TYPE)
            // Replaces only the method and body; headers such as X-Crypto and Authorization carry
            // over.
            request = request.newBuilder().method("POST", newBody).build()
        }
        // The response is checked only after proceed, so decryption depends on the server's header
        // and not on whether the request was encrypted.
        val response = chain.proceed(request)
        //后置，拦截服务端返回的body并对改body进行解密
        val cryptKey = response.header("x-crypto")
        // OkHttp matches header names without regard to case, so X-Crypto also matches; a value
        // such as "des" or any other value starting with "des" triggers decryption.
        if (cryptKey != null && cryptKey.startsWith("des")) {
            val responseBody = response.body
            // bytes() reads and closes the original body, so a new body has to be attached before
            // returning.
            val source = responseBody?.bytes()
            if (source != null) {
                val key = LoginCache.getSecretKey() ?: ""
                val keyInfo = Base64.decode(key, Base64.DEFAULT)
                val desKey = DESKeySpec(keyInfo)
                val factory = SecretKeyFactory.getInstance("DES")
                val realKey = factory.generateSecret(desKey)
                val cipher = Cipher.getInstance("DES")
                cipher.init(Cipher.DECRYPT_MODE, realKey)
                val decryptBytes = cipher.doFinal(source)
                // Decoded with the platform default charset.
                val decryptString = String(decryptBytes)
                XLog.e("Response", "解密后数据长度:${decryptString.length}")
                val newResponseBody = decryptString.toResponseBody(JSON_TYPE)
                // Returns a copy of the response with the decrypted JSON body in place of the
                // consumed one.
                return response.newBuilder().body(newResponseBody).build()
            }
        }
        // Unmarked responses, and marked ones with no body, are returned unchanged.
        return response
    }

}
