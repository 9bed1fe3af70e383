/*
 * Builds one shared Retrofit instance on OkHttp with 30-second connect, read and write timeouts
 * and a Gson converter. baseUrl must be assigned before the first getInstance(), since the
 * constructor reads it and later changes do not reach the built instance.
 */
package statistic.upload

import app.http.request.AcceptAllHostnameVerifier
import app.http.request.LenientTrustManager
import app.http.request.PermissiveTrustManager
import com.google.gson.Gson
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    private val mRetrofit: Retrofit

    /**
     * Exposes the single Retrofit built in init; it never changes afterwards.
     */
    val retrofit: Retrofit
        get() = mRetrofit

    init {
        var sslSocketFactory: SSLSocketFactory? = null
        try {
            // 创建信任管理器
            val trustManager = LenientTrustManager()
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            sslSocketFactory = sslContext.socketFactory
        } catch (e: Exception) {
            // 创建失败时使用默认配置
        }

        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // 如果成功创建了SSLSocketFactory，则应用它和主机名验证器
        if (sslSocketFactory != null) {
            client.sslSocketFactory(sslSocketFactory, PermissiveTrustManager())
            client.hostnameVerifier(AcceptAllHostnameVerifier.INSTANCE)
        }

        val httpClient = client.build()

        mRetrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(httpClient)
            .baseUrl(baseUrl)
            .build()
    }

    companion object {
        /**
         * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so
         * the first getInstance() fails if it is unset.
         */
        lateinit var baseUrl: String

        @Volatile
        private var instance: ApiClient? = null

        fun getInstance(): ApiClient {
            // Double-checked locking: the volatile field lets the fast path skip the lock once the
            // client is built. The second check inside the lock stops two racing threads from each
            // building a client.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ApiClient()
                    }
                }
            }
            return instance!!
        }
    }
}
