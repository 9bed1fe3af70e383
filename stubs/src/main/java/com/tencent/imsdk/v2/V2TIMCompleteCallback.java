// Stand-in for the Tencent IM SDK callback interface V2TIMCompleteCallback (same members as the SDK).
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
