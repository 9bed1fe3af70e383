// Stand-in for the Tencent IM SDK callback interface V2TIMSendCallback: a value callback with send progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
