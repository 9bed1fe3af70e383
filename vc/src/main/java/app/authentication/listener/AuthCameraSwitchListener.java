/*
 * Switches between the front and back lenses on the authentication camera screen. A click first
 * shows the switching mask. When the controller's previewState is 1 or 2, it then asks the
 * controller to open the other lens. Finally it posts AuthCameraHideHintRunnable to hide the mask
 * 1000 ms later. Lens ids and availability come from the CameraInfoHolder singleton.
 */
package app.authentication.listener;

import android.content.Context;
import android.view.View;

import com.obnotro.common.XLog;
import com.obnotro.vc.databinding.ActivityAuthenticationCameraBinding;
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

import app.verify.camera.CameraInfoHolder;
import app.verify.camera.CameraPreviewController;

public final class AuthCameraSwitchListener implements View.OnClickListener {
    public final AuthenticationCameraActivity activity;

    public AuthCameraSwitchListener(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityAuthenticationCameraBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.switchingMask.setVisibility(View.VISIBLE);
        CameraPreviewController cameraController = activity.cameraController;
        if (cameraController != null) {
            android.app.Activity c = activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
            int i = cameraController.previewState;
            // In any other state, such as 3 set by a capture, no lens is opened, but the mask is
            // still shown and later hidden.
            if (i == 1 || i == 2) {
                XLog.Companion.log("about_camera", "切换镜头");
                // Example: orientationHint 11 opens backCameraId with hint 12, and any other hint
                // opens frontCameraId with hint 11. If the target lens is missing, nothing is
                // opened and the current lens stays.
                if (cameraController.orientationHint == 11) {
                    CameraInfoHolder camera_info_holder = CameraInfoHolder.getInstance();
                    if (CameraInfoHolder.getInstance().hasBackCamera) {
                        cameraController.openCamera(c, CameraInfoHolder.getInstance().backCameraId, 12);
                    }
                } else {
                    CameraInfoHolder camera_info_holder2 = CameraInfoHolder.getInstance();
                    if (CameraInfoHolder.getInstance().hasFrontCamera) {
                        cameraController.openCamera(c, CameraInfoHolder.getInstance().frontCameraId, 11);
                    }
                }
            }
        }
        ActivityAuthenticationCameraBinding binding2 = activity.binding;
        if (binding2 != null) {
            // The hide is posted whether or not a lens was opened, so the mask always goes away
            // after the delay.
            binding2.switchingMask.postDelayed(new AuthCameraHideHintRunnable(activity), 1000);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
