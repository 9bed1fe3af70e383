/*
 * Holds one lazily created OkHttpClient that sends account Requests asynchronously, with 30-second
 * connect, read and write timeouts. Each call joins the base URL, the resource and the encoded
 * query, attaches an optional JSON body and enqueues the call. The result goes to the task's
 * ResponseCallback on an OkHttp dispatcher thread.
 */
package account.http

import app.crypto.DesInterceptor
import com.obnotro.libs.account.http.Response
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

class HttpClient {

    private var client: OkHttpClient

    companion object {
        @JvmStatic
        val instance: HttpClient by lazy {
            HttpClient()
        }
    }

    init {
        val logger = HttpLoggingInterceptor(HttpLogger()).apply {
            // Basic logging passes only request lines and response status to HttpLogger.
            level = HttpLoggingInterceptor.Level.BASIC
        }
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30L, TimeUnit.SECONDS)
        builder.readTimeout(30L, TimeUnit.SECONDS)
        builder.writeTimeout(30L, TimeUnit.SECONDS)
        builder.addInterceptor(logger)
        // Application interceptors run in the order they are added, so the logger sees each
        // request before DesInterceptor handles it.
        builder.addInterceptor(DesInterceptor())
        client = builder.build();
    }

    fun execute(task: RequestTask) {
        // A null request throws NullPointerException here, before any network work starts.
        val req = task.request!!;

        val url = req.getUrl() + req.resource
        // If encoding fails, the query is empty and the URL is sent without "?".
        val query = try {
            req.param.encode()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
        var body: RequestBody? = null
        val json = req.body
        if (json != null) {
            body = json.toRequestBody("application/json; charset=UTF-8".toMediaType())
        }

        val builder = okhttp3.Request.Builder()
        // OkHttp's method() rejects a body on GET and a missing body on methods such as POST, so
        // req.body must match req.method.
        builder.method(req.method, body)
        // query string is appended only when the request has parameters
        builder.url(if (query!!.length > 0) url + "?" + query else url)
        builder.tag(Any::class.java, null)
        builder.headers(req.getHeaders())
        client.newCall(builder.build()).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                task.callback.onFailure(e)
            }

            // This is called for every HTTP status, including error codes; only transport failures
            // reach onFailure.
            override fun onResponse(call: Call, response: okhttp3.Response) {
                val res = Response(response)
                task.callback.onSuccess(res)
            }

        })

    }

}
