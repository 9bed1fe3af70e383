/*
 * Progress callback for single OSS put requests: it logs each update, then posts an
 * UploadProgressRunnable to the uploader's Handler so that the UploadCallback runs on that
 * handler's thread instead of the SDK's callback thread.
 */
package app.chat.room.controller;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.obnotro.common.XLog;

import kotlin.jvm.internal.Intrinsics;

public final class OssUploadProgressListener implements OSSProgressCallback<PutObjectRequest> {
    public final OssManager uploader;
    public final OssManager.UploadCallback listener;

    public OssUploadProgressListener(OssManager ossManager, OssManager.UploadCallback callback) {
        this.uploader = ossManager;
        this.listener = callback;
    }

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public final void onProgress(PutObjectRequest obj, long currentSize, long totalSize) {
        Intrinsics.checkNotNullParameter(uploader, "this$0");
        XLog.Companion.debug("OssManager", "upload ======== currentSize: " + currentSize + " totalSize: " + totalSize);
        // Each update allocates a new runnable that captures its byte counts, so queued updates
        // keep their own values even when several are pending.
        uploader.getHandler().post(new UploadProgressRunnable(listener, currentSize, totalSize));
    }
}
