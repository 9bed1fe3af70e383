// Stand-in for the Tencent IM SDK callback interface V2TIMCallback (same members as the SDK).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();
    void onError(int code, String desc);
}
