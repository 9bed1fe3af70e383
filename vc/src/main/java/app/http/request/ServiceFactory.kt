/*
 * Builds one OkHttpClient and Retrofit at first use and hands out Retrofit service proxies, cached
 * per interface class.
 */
package app.http.request

import android.util.SparseArray
import app.beauty.util.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ServiceFactory {

    private val okHttpClient: OkHttpClient
    private val retrofit: Retrofit
    private val serviceCache = SparseArray<Any>()

    init {
        this.okHttpClient = OkHttpClient.Builder().run {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
            writeTimeout(15L, TimeUnit.SECONDS)
            // Interceptors run in the order added, so the host is rewritten before
            // SignatureInterceptor compares it with the pay, subscription and translate hosts.
            addInterceptor(NotModifiedCacheInterceptor())
            addInterceptor(BaseUrlInterceptor())
            addInterceptor(WebRequestInterceptor())
            addInterceptor(QueryParamsInterceptor())
            addInterceptor(SignatureInterceptor())
            addInterceptor(DesCryptoInterceptor)
            // As a network interceptor it runs after all application interceptors, on the request
            // actually sent.
            networkInterceptors().add(TimeSyncInterceptor())
            build()
        }

        // This base URL only seeds requests; BaseUrlInterceptor replaces scheme and host on each
        // one.
        this.retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.HttpConfig.httpsBaseUrl)
            .client(okHttpClient)
            .addConverterFactory(ResponseAdapterFactory())
            .build()
    }


    fun <T : Any> getService(clazz: Class<T>): T {
        val key = clazz.hashCode()
        // A cache hit returns the stored proxy; a miss creates it with retrofit.create and stores
        // it before returning.
        val service = if (serviceCache.indexOfKey(key) >= 0) {
            serviceCache[key]
        } else {
            return retrofit.create(clazz).also {
                serviceCache.put(key, it)
            }
        }
        return service as T
    }

    /** The same, with the service type as the type argument: getService<ApiService>(). */
    inline fun <reified T : Any> getService(): T = getService(T::class.java)
}
