// Stand-in for the FaceUnity SDK's OperateCallback: the result of registering the renderer with a licence.
package com.faceunity.core.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFail(int errCode, String errMsg);
}
