/*
 * Starts a still capture on the authentication camera screen, then hides the capture, switch and
 * close buttons. A picture is requested only when the activity's camera controller exists and its
 * previewState is 1. The state is set to 3 before takePicture, so a second click finds a state
 * other than 1 and requests nothing.
 */
package app.authentication.listener;

import android.hardware.Camera;
import android.view.View;

import com.obnotro.common.XLog;
import com.obnotro.vc.databinding.ActivityAuthenticationCameraBinding;
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

import app.verify.camera.CameraPreviewController;

public final class AuthCameraCaptureListener implements View.OnClickListener {
    public final AuthenticationCameraActivity activity;

    public AuthCameraCaptureListener(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        CameraPreviewController cameraController = activity.cameraController;
        if (cameraController != null) {
            XLog.Companion.log("about_camera", "拍照");
            // Example: previewState 1 becomes 3 and a picture is requested. With state 2 or 3 no
            // picture is taken, but the buttons below are still hidden.
            if (cameraController.previewState == 1) {
                cameraController.previewState = 3;
                try {
                    Camera camera = cameraController.camera;
                    if (camera != null) {
                        // The controller is passed as the JPEG callback, the third argument of
                        // Camera.takePicture, so it receives the encoded image. Any exception from
                        // this call is caught and dropped.
                        camera.takePicture(null, null, cameraController);
                    }
                } catch (Exception e) {
                }
            }
        }
        // This runs even when no controller exists. A null binding ends the click here with an
        // uninitialized-property exception.
        ActivityAuthenticationCameraBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.captureButton.setVisibility(View.GONE);
        ActivityAuthenticationCameraBinding binding2 = activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.switchButton.setVisibility(View.GONE);
        ActivityAuthenticationCameraBinding binding3 = activity.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.closeButton.setVisibility(View.GONE);
    }
}
