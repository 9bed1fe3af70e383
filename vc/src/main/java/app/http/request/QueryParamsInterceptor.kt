/*
 * Adds query parameters to OkHttp requests according to the host. The pay host gets client_id and
 * a timestamp, and the subscription and translate hosts pass through unchanged. Every other host
 * gets app_key, a timestamp and device. The device value is the device info of a fresh BaseRequest
 * as JSON, DES-encrypted with the Base64-decoded configured key and hex-encoded. Method, headers
 * and body are kept; only the URL changes.
 */
package app.http.request

import android.util.Base64
import app.beauty.util.ApiConfig
import app.image.codec.HexEncoder
import com.obnotro.common.XLog
import com.obnotro.vc.bean.BaseRequest
import okhttp3.Interceptor
import okhttp3.Response
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class QueryParamsInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()


    // The host is compared exactly, so a subdomain of the pay host takes the default path below.
    if (request.url.host == ApiConfig.HttpConfig.httpPayUrl) {
      val newHttpUrl = request.url.newBuilder()
        .addQueryParameter("client_id", ApiConfig.HttpConfig.httpPayClientId)
        .addQueryParameter("timestamp", System.currentTimeMillis().toString())
        .build()

      return chain.proceed(request.newBuilder()
        .url(newHttpUrl)
        .build())
    }

    if (request.url.host == ApiConfig.HttpConfig.httpGoogleSubsUrl) {
      return chain.proceed(request)
    }

    if (request.url.host == ApiConfig.HttpConfig.httpTranslateUrl) {
      return chain.proceed(request)
    }

    // 1. 获取 BaseRequest 的设备信息
    val device = BaseRequest()

    // 2. 准备 JSON 字符串
    val deviceJson = MoshiHolder.getMoshi().adapter(BaseRequest.Device::class.java).toJson(device.device)
    XLog.i("OKHTTP", "device:${deviceJson}")

    // 3. 使用 DES 算法加密数据
    val key = SecretKeyFactory.getInstance("DES")
      .generateSecret(DESKeySpec(Base64.decode(ApiConfig.HttpConfig.httpBaseDes, Base64.DEFAULT)))
    val cipher = Cipher.getInstance("DES").apply { init(Cipher.ENCRYPT_MODE, key) }
    // Kotlin's toByteArray uses UTF-8, so these are the encrypted bytes of the UTF-8 JSON.
    val encryptedBytes = cipher.doFinal(deviceJson.toByteArray())
    val encryptedHex = HexEncoder.encode(encryptedBytes) // 将加密后的字节数据编码为字符串

    // 4. 构建新的 URL
    val newUrl = request.url.newBuilder()
      .addQueryParameter("app_key", ApiConfig.HttpConfig.httpBaseKey)
      .addQueryParameter("device", encryptedHex)
      .addQueryParameter("timestamp", System.currentTimeMillis().toString())
      .build()

    val newRequest = request.newBuilder()
      .url(newUrl)
      .build()

    // 7. 发送请求并返回响应
    return chain.proceed(newRequest)
  }
}
