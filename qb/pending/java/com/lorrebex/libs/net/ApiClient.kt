package com.lorrebex.libs.net

import com.lorrebex.libs.utils.GsonHolder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's HTTP client. The server address comes from the system property "qb.api.url"
 * (default https://qb.vc.test/, answered by the backend stand-in in tests).
 */
object ApiClient {
    val baseUrl: String = System.getProperty("qb.api.url") ?: "https://qb.vc.test/"

    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    val service: ApiService by lazy {
        Retrofit.Builder().baseUrl(baseUrl).client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
            .build().create(ApiService::class.java)
    }
}
