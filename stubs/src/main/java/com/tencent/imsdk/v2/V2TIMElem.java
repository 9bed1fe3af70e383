// Stand-in for the Tencent IM SDK's V2TIMElem: base of message elements, with the download progress holder.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.common.IMContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMElem {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * "Downloads" a media element: there is no file server, so the file the sender attached (still
     * at its local path in this process) is copied to the target path on a worker thread.
     */
    static void copyFile(final String source, final String target, final V2TIMDownloadCallback callback) {
        new Thread(() -> {
            File in = source == null ? null : new File(source);
            if (in == null || !in.isFile()) {
                post(callback, 6022, "file not found: " + source);
                return;
            }
            try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = is.read(buffer)) > 0; ) {
                    os.write(buffer, 0, n);
                    done += n;
                }
                final long size = done;
                IMContext.getInstance().runOnMainThread(() -> {
                    if (callback == null) return;
                    callback.onProgress(new V2ProgressInfo(size, size));
                    callback.onSuccess();
                });
            } catch (Exception e) {
                post(callback, 6022, String.valueOf(e.getMessage()));
            }
        }, "im-download").start();
    }

    private static void post(V2TIMDownloadCallback callback, int code, String desc) {
        if (callback != null) IMContext.getInstance().runOnMainThread(() -> callback.onError(code, desc));
    }
}
