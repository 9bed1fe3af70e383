/*
 * Adds a database-backed conditional-request cache to OkHttp for requests tagged with the KEY_304
 * header. The tag's value is the lookup key for Network304 rows. A stored last-modified value is
 * sent back as if-modified-since, and the stored body answers either when offline or when the
 * server replies 304. Untagged requests get only an offline check.
 */
package app.http.request

import app.image.ConnectivityHelper
import com.obnotro.vc.bean.Network304
import com.obnotro.vc.database.AppDatabase
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.UnknownHostException

/**
 * Caches bodies of requests tagged with the "KEY_304" header, serves them when offline
 * and turns a 304 answer into a 200 carrying the cached body.
 */
class NotModifiedCacheInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val etagKey = request.header("KEY_304")
        if(etagKey == null){
            if (!ConnectivityHelper.isConnected()) {
                throw UnknownHostException()
            }
            return  chain.proceed(request)
        }

        val builder = request.headers.newBuilder()
        // The KEY_304 marker is stripped so it never reaches the server.
        builder.removeAll("KEY_304")
        val databaseDao = AppDatabase.getInstance().getNetwork304Dao()
        val network304 = databaseDao.findByKey(etagKey)

        // An entry counts only when both its stored date and its body are non-empty; with no
        // usable entry and no connection, the call fails as UnknownHostException.
        if (network304 != null && network304.eTag.isNotEmpty() && network304.data.isNotEmpty()) {
            builder.add("if-modified-since", network304.eTag)
            if(!ConnectivityHelper.isConnected()){
                return  Response.Builder()
                    .code(200)
                    .body(network304.data?.toResponseBody())
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .message("").build()
            }
        }else if(!ConnectivityHelper.isConnected()){
            throw UnknownHostException()
        }

        val build: Request = chain.request().newBuilder().headers(builder.build()).build()
        var proceed = chain.proceed(build)
        val code = proceed.code
        // string() consumes the body, so it is rebuilt from the same text, and nothing is stored
        // unless last-modified and the body are both non-empty.
        if(code == 200){
            val eTag = proceed.header("last-modified")
            val data = proceed.body?.string() ?: ""
            if (!eTag.isNullOrEmpty() && data.isNotEmpty()) {
                databaseDao.insert(Network304(etagKey, eTag!!, data))
            }
            proceed = proceed.newBuilder().body(data.toResponseBody(proceed.body?.contentType())).build()
        } else if (code == 304 && network304 != null) {
            proceed = proceed.newBuilder().code(200).body(network304.data.toResponseBody()).build()
        }
        return proceed
    }

}
