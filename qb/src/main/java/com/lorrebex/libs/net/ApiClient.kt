/*
 * Builds one Retrofit service lazily over an OkHttp client with a 15 s connect timeout and a 20 s
 * read timeout, parsing with the shared Gson.
 */
package com.lorrebex.libs.net

import com.lorrebex.libs.utils.GsonHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client. The server address comes from the system property "qb.api.url"
 * (default https://qb.vc.test/, answered by the backend stand-in in tests); requests carry the signed-in user's token as X-Auth-Token.
 */
object ApiClient {
    /**
     * Read once, when this object is first used; changing the property later has no effect.
     */
    val baseUrl: String = System.getProperty("qb.api.url") ?: "https://qb.vc.test/"

    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                // the signed-in user's token, when there is one
                val token = com.lorrebex.qb.manager.LoginUserManager.token
                val request = chain.request()
                chain.proceed(if (token.isEmpty()) request else request.newBuilder().header("X-Auth-Token", token).build())
            }
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    val service: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl).client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build().create(ApiService::class.java)
    }

    /**
     * Both aliases return the same service.
     */
    val apiService: ApiService get() = service

    fun getApi(): ApiService = service
}
