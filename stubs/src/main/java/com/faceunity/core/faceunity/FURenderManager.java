// Stand-in for the FaceUnity SDK's FURenderManager: registering the renderer checks the licence, which a
// licence server here always refuses, so the renderer stays unauthorized and FURenderKit applies nothing.
package com.faceunity.core.faceunity;

import android.content.Context;
import com.faceunity.core.callback.OperateCallback;

public class FURenderManager {
    /** Error code of a refused licence. */
    public static final int AUTH_FAILED = 10008;
    private static boolean authorized;

    public static void registerFURender(Context context, byte[] auth, OperateCallback callback) {
        authorized = false;
        callback.onFail(AUTH_FAILED, "licence refused");
    }

    public static boolean isAuthorized() {
        return authorized;
    }
}
