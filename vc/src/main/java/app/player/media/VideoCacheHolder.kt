package app.player.media

import android.net.Uri
import android.os.Environment
import com.obnotro.common.base.BaseApplication
import i.c.a.n_2
import i.c.a.q_2
import java.io.File

object VideoCacheHolder {
    var cache: i.c.a.f

    init {
        val application = BaseApplication.getApplication()
        val storage = i.c.a.t.a(application)
        val errorListener = q_2.a

        var cacheDir: File? = null
        var externalCacheDir: File? = null
        var externalStorageState = ""
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
        }

        // The external app directory is used only when storage is mounted; otherwise the internal
        // cache directory is used.
        if (Environment.MEDIA_MOUNTED == externalStorageState) {
            cacheDir = File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), application.getPackageName())
            externalCacheDir = File(cacheDir, "cache")
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                errorListener.g("Unable to create external cache directory")
                externalCacheDir = null
            }
        }
        cacheDir = if (externalCacheDir != null) externalCacheDir else application.getCacheDir()
        if (cacheDir == null) {
            // Last-resort hardcoded internal path when getCacheDir returns null.
            val cacheDirPath = "/data/data/" + application.getPackageName() + "/cache/"
            errorListener.g("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.")
            cacheDir = File(cacheDirPath)
        }

        var dir = File(cacheDir, "video-cache")
        // Result is discarded; only the 1073741824-byte (1 GiB) limit below is passed to the
        // cache.
        i.c.a.r.f(536870912L)
        val headerInjector = i.c.a.s.a()
        val diskUsage = i.c.a.r.f(1073741824L)
        val c = i.c.a.c(dir, CacheKeyGenerator(), diskUsage, storage, headerInjector)
        cache = i.c.a.f(c, null)
    }

    class CacheKeyGenerator: i.c.a.r.c {
        /**
         * The key ignores the query string and fragment, so URLs that differ only there share one
         * cache entry.
         */
        override fun a(url: String): String {
            val uri = Uri.parse(url);
            return n_2.b(uri.host + uri.path);
        }
    }
}
