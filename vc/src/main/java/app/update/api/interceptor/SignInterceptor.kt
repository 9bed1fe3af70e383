/*
 * An OkHttp interceptor that signs each outgoing request. It copies the body into a buffer and
 * joins method, path, query and body text with newlines. That text is signed with
 * UpdateSdk.appSecret through RequestSigner and hex-encoded. The request is then sent on with
 * X-Auth-Token and X-Encrypt-Device headers added.
 */
package app.update.api.interceptor

import app.image.codec.HexEncoder
import app.image.signing.RequestSigner
import com.obnotro.libs.update.UpdateSdk
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets
import java.util.Locale

internal class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var requestBody = request.body
        val requestBuffer = Buffer()
        // A null body leaves the buffer empty, so the last part of the signed text is empty.
        requestBody?.writeTo(requestBuffer)
        var charset = StandardCharsets.UTF_8
        requestBody?.contentType()?.let {
            // The body is decoded with its declared charset, falling back to UTF-8 when none is
            // declared.
            charset = it.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        }
        val appSecret = UpdateSdk.appSecret
        val method = request.method.uppercase(Locale.getDefault())
        val path = request.url.encodedPath
        // url.query is the decoded form while encodedPath is the encoded form, so the signed text
        // mixes the two.
        val query = request.url.query
        // The signed text is method, encoded path, raw query or empty, and body text, separated by
        // newlines. For example, a GET with no body becomes
        // "GET\n/api/v4/product/versions\napp_key=..&device=..&timestamp=..\n".
        val signData = "$method\n$path\n${query ?: ""}\n${requestBuffer.readString(charset)}"
        // A null hex result is sent as an empty token rather than failing the request.
        val signString = HexEncoder.getHexString(RequestSigner.sign(appSecret, signData)) ?: ""
        val headers = request.headers
        val newHeaders = headers.newBuilder().apply {
            // add appends, so any existing header with the same name stays alongside the new one.
            add("X-Auth-Token", signString)
            add("X-Encrypt-Device", "1")
        }.build()
        val builder = request.newBuilder().headers(newHeaders).build()
        return chain.proceed(builder)
    }
}
