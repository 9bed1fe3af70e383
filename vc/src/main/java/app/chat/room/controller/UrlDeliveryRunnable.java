/*
 * Builds an uploaded object's URL from the configured CDN prefix, a slash and the object key, logs
 * it and passes it to the optional callback's onSuccess. The config is read when run() executes,
 * not when the runnable is built.
 */
package app.chat.room.controller;

import com.obnotro.common.XLog;
import com.obnotro.vc.bean.OSS;

import kotlin.jvm.internal.Intrinsics;

public final class UrlDeliveryRunnable implements Runnable {
    public final OssManager uploader;
    public final String objectKey;
    public final OssManager.UploadCallback listener;

    public UrlDeliveryRunnable(OssManager ossManager, String str, OssManager.UploadCallback callback) {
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
        // A null config makes the prefix the literal text "null".
        sb.append(oss != null ? oss.getCdn() : null);
        sb.append('/');
        sb.append(objectKey);
        String url = sb.toString();
        XLog.Companion.debug("OssManager", url);
        // With no callback the URL is still logged but goes nowhere.
        if (listener != null) {
            listener.onSuccess(url);
        }
    }
}
