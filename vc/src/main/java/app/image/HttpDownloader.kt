/*
 * Blocking file download over one lazily built OkHttpClient that other callers can reuse through
 * getClient().
 */
package app.image

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Plain HTTP file downloads (gift animations, virtual-call videos) over one shared OkHttp client. */
object HttpDownloader {
    private val sharedClient by lazy {
        // The 60 s read timeout applies to each read, not to the whole download.
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    @JvmStatic fun getClient(): OkHttpClient = sharedClient

    /** Downloads url into file, blocking; throws on an HTTP error or an I/O failure. */
    @JvmStatic fun download(url: String, file: File) {
        // execute() blocks the calling thread, so on Android this must run off the main thread;
        // use closes the response on every path.
        sharedClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for $url")
            // Missing parent folders are created first; outputStream() then replaces any existing
            // file.
            file.parentFile?.mkdirs()
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }
}
