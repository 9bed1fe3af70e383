/*
 * Reports a finished upload by building a URL from the OSS config's CDN base and the object key,
 * then passing that URL to the optional UploadCallback.
 */
package app.chat.room.controller;

import com.obnotro.common.XLog;
import com.obnotro.vc.bean.OSS;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCompleteRunnable implements Runnable {
    public final OssManager uploader;
    public final String objectKey;
    public final OssManager.UploadCallback listener;

    public UploadCompleteRunnable(OssManager ossManager, String str, OssManager.UploadCallback callback) {
        this.uploader = ossManager;
        this.objectKey = str;
        this.listener = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(uploader, "this$0");
        Intrinsics.checkNotNullParameter(objectKey, "$objectKey");
        StringBuilder sb = new StringBuilder();
        OSS oss = uploader.ossConfig;
        // With no OSS config, append writes "null", giving "null/key"; with a CDN of "C" and a key
        // of "a/b.png", the URL is "C/a/b.png".
        sb.append(oss != null ? oss.getCdn() : null);
        sb.append('/');
        sb.append(objectKey);
        String url = sb.toString();
        XLog.Companion.debug("OssManager", url);
        // The URL is logged even when no callback is set.
        if (listener != null) {
            listener.onSuccess(url);
        }
    }
}
