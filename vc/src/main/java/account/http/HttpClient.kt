package account.http

import app.crypto.DesInterceptor
import com.obnotro.libs.account.http.Response
import n.b0
import n.d0
import n.e_2
import n.f
import n.f0
import n.g0
import n.l0.a
import n.z
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit

class HttpClient {

    private var client: b0

    companion object {
        @JvmStatic
        val instance: HttpClient by lazy {
            HttpClient()
        }
    }

    init {
        val logger = a(HttpLogger()).apply {
            // Full body logging passes every request and response body to HttpLogger.
            b = a.a_2.BODY
        }
        val builder = b0.a()
        builder.b(30L, TimeUnit.SECONDS)
        builder.d(30L, TimeUnit.SECONDS)
        builder.f(30L, TimeUnit.SECONDS)
        builder.a(logger)
        // DesInterceptor is registered after the logger.
        builder.a(DesInterceptor())
        client = b0(builder);
    }

    fun execute(task: RequestTask) {
        val req = task.request!!;

        val url = req.getUrl() + req.resource
        val query = try {
            // If the request has no parameters, query is null and the query!! below throws.
            req.param?.encode()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
        var body: f0? = null
        val json = req.body
        if (json != null) {
            // A body is attached only when req.body is non-null; otherwise the method is built
            // with a null body.
            body = f0.Companion.b(z.a.b("application/json; charset=UTF-8"), json)
        }

        val builder = d0.a()
        builder.e(req.method, body)
        // query string is appended only when the request has parameters
        builder.i(if (query!!.length > 0) url + "?" + query else url)
        builder.h(Any::class.java, null)
        builder.d(req.getHeaders())
        // The call is enqueued asynchronously, so the callbacks run off the caller's thread. Every
        // response, including error statuses, is reported through onSuccess.
        client.b(builder.b()).m(object : f {

            override fun b(call: e_2, e: IOException) {
                task.callback.onFailure(e)
            }

            override fun a(call: e_2, response: g0) {
                val res = Response(response)
                task.callback.onSuccess(res)
            }

        })

    }

}
