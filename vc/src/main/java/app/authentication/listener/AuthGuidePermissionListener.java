package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationGuideActivity;

import app.image.PermissionUtils;
import app.im.message.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests camera permission from the guide screen before the verification flow continues.
 */
public final class AuthGuidePermissionListener implements View.OnClickListener {
    public final AuthenticationGuideActivity activity;

    public AuthGuidePermissionListener(AuthenticationGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AuthenticationGuideActivity act = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "this$0");
        Intrinsics.checkNotNullParameter(act, "activity");
        // The trailing 12 is the defaults mask for the omitted arguments and must match the
        // explicit arguments.
        PermissionUtils.requestPermissions(act, CommonUtils.permissionArray("android.permission.CAMERA"), 0, false, new StartCameraIfEmpty(act));
    }
}
