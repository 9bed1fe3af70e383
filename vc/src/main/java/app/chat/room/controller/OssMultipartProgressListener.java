/*
 * Progress callback for multipart OSS uploads: it logs each update, then posts a
 * MultipartProgressRunnable to the uploader's Handler so that the UploadCallback runs on that
 * handler's thread instead of the SDK's callback thread.
 */
package app.chat.room.controller;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.obnotro.common.XLog;

import kotlin.jvm.internal.Intrinsics;

public final class OssMultipartProgressListener implements OSSProgressCallback {
    public final OssManager uploader;
    public final OssManager.UploadCallback listener;

    public OssMultipartProgressListener(OssManager ossManager, OssManager.UploadCallback callback) {
        this.uploader = ossManager;
        this.listener = callback;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public final void onProgress(Object obj, long currentSize, long totalSize) {
        Intrinsics.checkNotNullParameter(uploader, "this$0");
        XLog.Companion.debug("OssManager", "uploadWithPart ======= currentSize: " + currentSize + " totalSize: " + totalSize);
        // The request object is not forwarded; only the two byte counts are, and each update gets
        // its own runnable.
        uploader.getHandler().post(new MultipartProgressRunnable(listener, currentSize, totalSize));
    }
}
