/*
 * When the avatar control on the register screen is tapped, opens a photo source dialog. The
 * camera choice is wired to CameraPermissionAction and the album choice to AlbumLaunchAction, both
 * bound to the activity.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.func.album.GetPhotoDialog;
import com.obnotro.vc.func.register.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarPickClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public AvatarPickClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterActivity registerActivity = this.activity;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        // Each tap builds a new dialog. Both callbacks are set before show(), so either choice is
        // handled from the first display.
        GetPhotoDialog getPhotoDialog = new GetPhotoDialog(registerActivity);
        getPhotoDialog.onCameraClick = new CameraPermissionAction(registerActivity);
        getPhotoDialog.onAlbumClick = new AlbumLaunchAction(registerActivity);
        getPhotoDialog.show();
    }
}
