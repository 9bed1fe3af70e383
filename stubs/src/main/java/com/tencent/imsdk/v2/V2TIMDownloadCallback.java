// Stand-in for the Tencent IM SDK callback interface V2TIMDownloadCallback (same members as the SDK).
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);
    void onSuccess();
    void onError(int code, String desc);
}
