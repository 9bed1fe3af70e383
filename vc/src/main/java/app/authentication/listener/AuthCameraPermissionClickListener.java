/*
 * Each click asks PermissionUtils.requestPermissions for android.permission.CAMERA alone, on
 * behalf of the authentication activity. A StartCameraIfEmpty created for that same activity is
 * handed over as the callback for the request's outcome.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationActivity;

import app.image.PermissionUtils;
import app.im.message.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCameraPermissionClickListener implements View.OnClickListener {
    public final AuthenticationActivity activity;

    public AuthCameraPermissionClickListener(AuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "activity");
        PermissionUtils.requestPermissions(activity, CommonUtils.permissionArray("android.permission.CAMERA"), 0, false, new StartCameraIfEmpty(activity));
    }
}
