/*
 * Encrypts outgoing POST bodies with DES and decrypts or rebuilds incoming bodies, as an OkHttp
 * interceptor. The request host selects one key from ApiConfig.HttpConfig, and that same key
 * serves both the request step and the response step. The host also decides how the key is read
 * (Base64-decoded or raw string bytes), which cipher transformation is used, and whether the
 * ciphertext is sent as raw bytes or as text from HexEncoder. On the way back, response headers
 * decide whether the body is decrypted. Otherwise the Google subs host gets its own
 * Base64-then-DES decoding, and every other host has its body read, logged and rebuilt.
 */
package app.http.request

import android.util.Base64
import app.beauty.util.ApiConfig
import app.image.codec.HexEncoder
import com.obnotro.common.XLog
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DesCryptoInterceptor : Interceptor {

    @JvmField
    val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val host = request.url.host
        val config = ApiConfig.HttpConfig
        // A host that matches none of the three configured values falls back to httpBaseDes, and
        // the chosen key is reused for response decryption further down.
        val desKey = when (host) {
            config.httpPayUrl -> config.httpPayDes
            config.httpGoogleSubsUrl -> config.httpGoogleSubsDes
            config.httpTranslateUrl -> config.httpTranslateDesKey
            else -> config.httpBaseDes
        }

        // Requests other than POST go out unchanged, but their responses still pass through the
        // handling below.
        if (request.method == "POST") {
            // 对所有POST请求，使用DES加密请求体
            val requestBody = request.body
            val buffer = Buffer()
            // A null body leaves the buffer empty, so an empty string is still encrypted and sent.
            requestBody?.writeTo(buffer)
            // The charset comes from the body's content type when it declares one, and is UTF-8
            // otherwise.
            val charset = requestBody?.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val originalContent = buffer.readString(charset)
            when (request.url.host) {
                config.httpPayUrl -> {
                    // DESKeySpec takes the first 8 bytes of the decoded key and throws
                    // InvalidKeyException when fewer than 8 are present.
                    val keySpec = DESKeySpec(Base64.decode(desKey, Base64.DEFAULT))
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                    val encrypted = cipher.doFinal(originalContent.toByteArray(Charsets.UTF_8))

                    // Only this branch sends the raw ciphertext bytes; the other hosts send the
                    // text produced by HexEncoder.
                    val newBody = encrypted.toRequestBody(JSON_MEDIA_TYPE)
                    request = request.newBuilder()
                        .method(request.method, newBody)
                        .build()
                }
                // Here the key string's own bytes in the platform default charset form the key,
                // with no Base64 decoding, and the body bytes also use that default charset.
                config.httpGoogleSubsUrl -> {
                    // 获取DES加密的实例
                    val keySpec = DESKeySpec(desKey.toByteArray())
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

                    // 加密请求数据
                    val srcBytes = originalContent.toByteArray()
                    val encryptedBytes = cipher.doFinal(srcBytes)
                    // A null result from HexEncoder sends an empty body.
                    val encryptedBase64 = HexEncoder.encode(encryptedBytes) ?: ""

                    // 重新创建请求，替换body
                    val newBody = encryptedBase64.toRequestBody(JSON_MEDIA_TYPE)
                    request = request.newBuilder()
                        .method(request.method, newBody)
                        .build()
                }
                // Same steps as the Google subs branch, with the translate key.
                config.httpTranslateUrl -> {
                    // 获取DES加密的实例
                    val keySpec = DESKeySpec(desKey.toByteArray())
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

                    // 加密请求数据
                    val srcBytes = originalContent.toByteArray()
                    val encryptedBytes = cipher.doFinal(srcBytes)
                    val encryptedBase64 = HexEncoder.encode(encryptedBytes) ?: ""

                    // 重新创建请求，替换body
                    val newBody = encryptedBase64.toRequestBody(JSON_MEDIA_TYPE)
                    request = request.newBuilder()
                        .method(request.method, newBody)
                        .build()
                }
                else -> {
                    // 获取DES加密的实例
                    val keySpec = DESKeySpec(Base64.decode(desKey, Base64.DEFAULT))
                    // The key handling and cipher match the pay branch, but the ciphertext goes
                    // through HexEncoder and is sent as UTF-8 text.
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

                    // 加密请求数据
                    val encryptedBytes = cipher.doFinal(originalContent.toByteArray(Charsets.UTF_8))
                    val encryptedBase64 = HexEncoder.encode(encryptedBytes) ?: ""

                    // 重新创建请求，替换body
                    val newBody = encryptedBase64.toByteArray(Charsets.UTF_8).toRequestBody(JSON_MEDIA_TYPE)
                    request = request.newBuilder()
                        .method(request.method, newBody)
                        .build()
                }
            }
        }

        // 发送请求并获取响应
        var response = chain.proceed(request)

        // OkHttp matches header names regardless of case, but the values must be exactly "true" or
        // "des". This path always Base64-decodes the key, including for hosts whose request branch
        // used raw key bytes.
        if (response.header("X-Response-Encrypted") == "true" || response.header("x-crypto") == "des") {
            val responseBody = response.body
            if (responseBody != null) {
                val keyBytes = Base64.decode(desKey, Base64.DEFAULT)

                // 解密响应数据
                val encryptedBody = responseBody.bytes()
                // An empty body becomes an empty string without touching the cipher.
                val decryptedResponse = if (encryptedBody.isEmpty()) {
                    ""
                } else {
                    // 获取DES加密的实例
                    val keySpec = DESKeySpec(keyBytes)
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey)

                    val decodedBytes = cipher.doFinal(encryptedBody)
                    String(decodedBytes, Charsets.UTF_8)
                }

                // 重新创建响应，替换body
                XLog.logger.log("about_request", "解密后数据:$decryptedResponse")
                response = response.newBuilder()
                    .body(decryptedResponse.toResponseBody(JSON_MEDIA_TYPE))
                    .build()
            }
        } else {
            // Unflagged responses from the Google subs host are still treated as encrypted: the
            // body is Base64-decoded, then decrypted with the raw key bytes, and decoded with the
            // platform default charset.
            if (request.url.host == config.httpGoogleSubsUrl) {
                var responseBody = response.body
                if (responseBody != null) {
                    val keySpec = DESKeySpec(desKey.toByteArray())
                    val keyFactory = SecretKeyFactory.getInstance("DES")
                    val secretKey = keyFactory.generateSecret(keySpec)
                    val cipher = Cipher.getInstance("DES")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey)
                    val encryptedBody = responseBody.bytes()
                    var decodedBytes = Base64.decode(encryptedBody, Base64.DEFAULT);
                    decodedBytes = cipher.doFinal(decodedBytes)
                    responseBody = String(decodedBytes).toResponseBody(JSON_MEDIA_TYPE)
                    response = response.newBuilder().body(responseBody).build()
                }
            } else {
                // string() consumes the one-shot body, so a new body is built from the same text,
                // and a missing body becomes an empty one.
                val ss = response.body?.string()
                XLog.logger.log("about_request", "原始数据:$ss")
                response = response.newBuilder().body((ss ?: "").toResponseBody(JSON_MEDIA_TYPE)).build()
            }
        }

        return response
    }
}
