/*
 * Builds, once on first access, the shared HttpProxyCacheServer that caches video under a
 * video-cache directory, capped at 1 GiB, with file names from CacheKeyGenerator. The base
 * directory is Android/data/<package>/cache on mounted external storage, otherwise the app's cache
 * directory, otherwise a fixed path under /data/data.
 */
package app.player.media

import android.net.Uri
import android.os.Environment
import com.obnotro.common.base.BaseApplication
import android.util.Log
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheUtils
import com.danikula.videocache.file.FileNameGenerator
import java.io.File

object VideoCacheHolder {
    var httpProxyCacheServer: HttpProxyCacheServer

    init {
        val application = BaseApplication.getApplication()

        var cacheDir: File? = null
        var externalCacheDir: File? = null
        var externalStorageState = ""
        // If the storage state lookup throws NullPointerException, the state stays empty and the
        // external directory is skipped.
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {
        }

        if (Environment.MEDIA_MOUNTED == externalStorageState) {
            cacheDir = File(File(File(Environment.getExternalStorageDirectory(), "Android"), "data"), application.getPackageName())
            externalCacheDir = File(cacheDir, "cache")
            // When the external directory can't be created, externalCacheDir is cleared so the
            // internal cache directory is used instead.
            if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
                Log.w("VideoCache", "Unable to create external cache directory")
                externalCacheDir = null
            }
        }
        cacheDir = if (externalCacheDir != null) externalCacheDir else application.getCacheDir()
        if (cacheDir == null) {
            val cacheDirPath = "/data/data/" + application.getPackageName() + "/cache/"
            Log.w("VideoCache", "Can't define system cache directory! '" + cacheDirPath + "%s' will be used.")
            cacheDir = File(cacheDirPath)
        }

        var dir = File(cacheDir, "video-cache")
        // The cache is limited to 1073741824 bytes (1 GiB).
        httpProxyCacheServer = HttpProxyCacheServer.Builder(application)
            .cacheDirectory(dir)
            .fileNameGenerator(CacheKeyGenerator())
            .maxCacheSize(1073741824L)
            .build()
    }

    class CacheKeyGenerator: FileNameGenerator {
        /**
         * Hashing only host and path maps the same video under different query strings to one
         * cache file, matching PreDownloader's file keys.
         */
        override fun generate(url: String): String {
            val uri = Uri.parse(url);
            return ProxyCacheUtils.computeMD5(uri.host + uri.path);
        }
    }
}
