// Stand-in for the Tencent IM SDK callback interface V2TIMValueCallback (same members as the SDK).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);
    void onError(int code, String desc);
}
