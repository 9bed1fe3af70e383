/*
 * On click, requests android.permission.CAMERA for the guide screen through
 * PermissionUtils.requestPermissions. The callback is a StartCameraIfEmpty built for the same
 * guide activity, so the outcome is handled against that screen.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationGuideActivity;

import app.image.PermissionUtils;
import app.im.message.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AuthGuidePermissionListener implements View.OnClickListener {
    public final AuthenticationGuideActivity activity;

    public AuthGuidePermissionListener(AuthenticationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activity, "activity");
        PermissionUtils.requestPermissions(activity, CommonUtils.permissionArray("android.permission.CAMERA"), 0, false, new StartCameraIfEmpty(activity));
    }
}
