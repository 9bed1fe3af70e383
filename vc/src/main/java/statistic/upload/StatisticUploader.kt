/*
 * Serializes statistics beans with Gson into a JSON array, encrypts it with DES, Base64-encodes
 * the ciphertext and posts it through StatisticApi. upload sends one bean asynchronously and
 * reports through UploadCallback to UploadResultCallback. uploadAll blocks on the call and returns
 * whether the server answered success. Both rebuild the key and cipher on each call and read
 * Statistic.code and Statistic.key for the query.
 */
package statistic.upload

import android.text.TextUtils
import android.util.Base64
import app.statistic.log.StatLogger
import com.google.gson.Gson
import com.obnotro.libs.statistics.bean.StatisticBase
import com.obnotro.libs.statistics.main.Statistic
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object StatisticUploader {


    /**
     * 上报数据
     */
    fun upload(statisticBase: StatisticBase) {
        // Wrapping the single bean in a list keeps the payload a JSON array, the same shape
        // uploadAll sends.
        val memory = arrayListOf(statisticBase)

        val data: String = Gson().toJson(memory)
        // 创建密钥材料
        val skeyspec = DESKeySpec("".toByteArray())
        // 获取密钥加工厂
        val skeyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
        // 生成 SecreKey 对象
        val securekey: SecretKey = skeyFactory.generateSecret(skeyspec)
        // 获取密文工具类
        val cipher: Cipher = Cipher.getInstance("DES")
        // 用指定的调参数对密文工具类行初始化
        cipher.init(Cipher.ENCRYPT_MODE, securekey)
        // 加密
        val encrypt = Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
        // The body is Base64 text despite the JSON media type. Base64.DEFAULT wraps lines at 76
        // characters and adds a trailing newline.
        val body = encrypt.toRequestBody("application/json;charset=utf-8".toMediaType())

        // UploadResultCallback logs only successes; UploadCallback itself logs every failure.
        val callback = UploadCallback(UploadResultCallback)
        // 请求服务器
        val statisticApi = ApiClient.getInstance().retrofit.create(StatisticApi::class.java)
        // enqueue returns at once and the outcome arrives later through the callback, so upload
        // never reports success or failure to its caller.
        statisticApi.upload(Statistic.code, Statistic.key, Date().time, body).enqueue(callback)
    }

    /**
     * Blocks the calling thread on the network through execute(). Returns true only when the
     * response body's sc field equals "success" ignoring case.
     */
    fun <T : StatisticBase?> uploadAll(statisticBase: List<T>): Boolean {
        val data: String = Gson().toJson(statisticBase)
        // 创建密钥材料
        val skeyspec = DESKeySpec("".toByteArray())
        // 获取密钥加工厂
        val skeyFactory: SecretKeyFactory = SecretKeyFactory.getInstance("DES")
        // 生成 SecreKey 对象
        val securekey: SecretKey = skeyFactory.generateSecret(skeyspec)
        // 获取密文工具类
        val cipher: Cipher = Cipher.getInstance("DES")
        // 用指定的调参数对密文工具类行初始化
        cipher.init(Cipher.ENCRYPT_MODE, securekey)
        // 加密
        val encrypt = Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
        val body = encrypt.toRequestBody("application/json;charset=utf-8".toMediaType())

        // Only the network call is guarded. An exception from key setup or encryption above
        // propagates to the caller.
        try {
            // 请求服务器
            val statisticApi = ApiClient.getInstance().retrofit.create(StatisticApi::class.java)
            val response = statisticApi.upload(Statistic.code, Statistic.key, Date().time, body).execute()
            // A non-2xx response leaves body() null, so result is false. An sc of "SUCCESS"
            // lowercases to a match and gives true.
            val result = TextUtils.equals("success", response.body()?.sc?.toLowerCase())

            if (result) {
                StatLogger.debug("vc_Statistic", "upload success code = ${response.raw().code}", null)
            } else {
                StatLogger.error("vc_Statistic", "upload fail code = ${response.raw().code}, msg = ${response.raw().message}")
            }
            return result
        } catch (e: Exception) {
            // Any exception here, such as a timeout, is logged and then falls through to return
            // false.
            StatLogger.error("vc_Statistic", "upload fail msg = ${e.message}, exception = $e")
        }
        return false
    }


}
