/*
 * Prefetches the opening part of videos into a disk cache on one background thread. enqueue
 * replaces the contents of the shared urlQueue, and the worker thread started at construction
 * blocks on that queue and hands each URL to downloadVideo. shutdown empties the queue and
 * interrupts the thread. downloadVideo sends a HEAD request to learn the length, then a ranged
 * GET, and writes the body to a .download file keyed like VideoCacheHolder's cache entries.
 */
package app.player.media

import android.net.Uri
import app.image.StorageManager
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.danikula.videocache.ProxyCacheUtils
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import okhttp3.OkHttpClient
import okhttp3.Request

class PreDownloader private constructor() {

    @JvmField
    val urlQueue = LinkedBlockingDeque<String>()

    private val worker: Runnable = PreDownloadRunnable(this)
    /**
     * Started once from init, so a single worker serves the queue for the life of the instance.
     */
    private val thread: Thread = Thread(worker, "PreDownload")

    private val httpClient = OkHttpClient()
    init {
        thread.start()
    }

    companion object {
        private var instance: PreDownloader? = null
        fun getInstance(): PreDownloader {
            return instance ?: PreDownloader().also { instance = it }
        }
    }


    private fun getCacheFile(url : String) : File
    {
        val cacheDir = File(BaseApplication.getApplication().externalCacheDir, "video-cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val uri = Uri.parse(url)
        // Only host and path feed the MD5, so URLs differing just in scheme or query share one
        // file; VideoCacheHolder.CacheKeyGenerator computes the same key.
        val key = ProxyCacheUtils.computeMD5(uri.host + uri.path)
        val fileName = "$key.download"
        return File(cacheDir, fileName)
    }
    fun downloadVideo(url : String)
    {
        XLog.logger.log("PreDownload", "当前下载:$url")

        // Any existing .download file, whatever its size, counts as cached and skips both
        // requests.
        if (!getCacheFile(url).exists()) {
            try{
                var contentLength = 0L;
                run{
                    XLog.logger.log("PreDownload", "Head 请求获取文件长度")
                    val request =
                        Request
                            .Builder()
                            .apply {
                                url(url)
                                method("HEAD", null)
                            }
                            .build()
                    val res = httpClient.newCall(request).execute()
                    if (res.isSuccessful) {
                        val strContentLength = res.headers["Content-Length"]
                        if (strContentLength != null) {
                            val l = strContentLength.toLongOrNull();
                            // A failed HEAD, missing header or unparsable value leaves
                            // contentLength at 0, which selects the fixed range below.
                            contentLength = l ?: 0;
                        }
                    }
                    XLog.logger.log("PreDownload", "Head 请求返回的文件大小：$contentLength")
                }

                // The range end is a quarter of the length when known, else 1048576; a length of
                // 8000000 sends bytes=0-2000000.
                var request = Request.Builder()
                    .apply {
                        url(url)
                        // 获取 1/4 的分段
                        header("Range", "bytes=0-" + (if (contentLength > 0) contentLength / 4 else 1024 * 1024))
                    }
                    .build();

                XLog.logger.log("PreDownload", "$url" + "开始下载")
                val res = httpClient.newCall(request).execute();
                XLog.logger.log("PreDownload", "$url" + "下载成功")

                if (res.isSuccessful) {
                    StorageManager.writeStream(res.body?.byteStream(), getCacheFile(url));
                } else {
                    res.close()
                }

                if (getCacheFile(url).exists())
                    XLog.logger.log("PreDownload", "$url" + "缓存成功")
                else
                    XLog.logger.log("PreDownload", "$url" + "缓存失败")
            } catch (e : Exception) {
                // Interruption is rethrown so the worker loop ends; any other exception is only
                // logged and the worker moves on to the next URL.
                if (e is InterruptedException) {
                    throw e;
                }
                XLog.logger.log("PreDownload", "$url" + "异常:" + e.message)
            }

        } else {
            XLog.logger.log("PreDownload", "$url" + "有缓存")
        }

        return;
    }

    /**
     * Clearing first drops URLs from an earlier call that were not yet taken.
     */
    fun enqueue(urls: List<String>) {
        XLog.logger.log("PreDownload", urls.toString())

        // 提前下载
        this.urlQueue.run {
            clear()
            addAll(urls)
        }
    }

    /**
     * Stops the worker thread and drops the URLs still queued.
     */
    fun shutdown() {
        urlQueue.clear()
        thread.interrupt()
    }

    /**
     * 下载线程
     */
    private class PreDownloadRunnable(private val predownloader: PreDownloader) : Runnable {
        override fun run() {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    // takeLast blocks while the queue is empty and removes from the tail, so the
                    // last URL of an enqueued list is downloaded first.
                    val url = predownloader.urlQueue.takeLast()

                    predownloader.downloadVideo(url)
                }
            } catch (e: InterruptedException) {
            }
        }
    }
}
