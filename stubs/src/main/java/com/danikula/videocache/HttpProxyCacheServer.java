// Stand-in for AndroidVideoCache's HttpProxyCacheServer (a local HTTP proxy that caches while streaming):
// no proxy is run here. getProxyUrl gives the cached file's URI when a complete copy is in the cache
// directory (named by the FileNameGenerator; partial ".download" files don't count), else the URL itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    /**
     * Stored but never read. Nothing here removes cache files, unlike the library, which deletes
     * the least recently used ones once the cache grows past this size.
     */
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        maxCacheSize = builder.maxCacheSize;
    }

    public String getProxyUrl(String url) {
        return isCached(url) ? Uri.fromFile(getCacheFile(url)).toString() : url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = url -> {
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            // Unlike the library's default, which takes the extension from the whole URL, this
            // takes it from the last path segment, so ".../a.mp4?x=1" still gets ".mp4".
            String ext = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
            return ProxyCacheUtils.computeMD5(url) + ext;
        };
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            fileNameGenerator = generator;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
