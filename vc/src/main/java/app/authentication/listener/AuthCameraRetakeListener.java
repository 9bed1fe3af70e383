/*
 * Resets the authentication camera screen after a shot so the user can take the photo again. It
 * undoes the capture click: the confirm and retake buttons and the photo preview are hidden, and
 * the preview's drawable is cleared. The capture, switch and close buttons are then shown again.
 * Finally the camera is reopened with the controller's current cameraId and orientationHint, so
 * the same lens comes back. Every step goes through the activity's binding.
 */
package app.authentication.listener;

import android.content.Context;
import android.view.View;

import com.obnotro.vc.databinding.ActivityAuthenticationCameraBinding;
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

import app.verify.camera.CameraPreviewController;

public final class AuthCameraRetakeListener implements View.OnClickListener {
    public final AuthenticationCameraActivity activity;

    public AuthCameraRetakeListener(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityAuthenticationCameraBinding binding = activity.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of the seven binding reads throws an uninitialized-property exception if the
        // binding is null. A failure partway through leaves the screen only partly reset.
        binding.confirmButton.setVisibility(View.GONE);
        ActivityAuthenticationCameraBinding binding2 = activity.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.retakeButton.setVisibility(View.GONE);
        ActivityAuthenticationCameraBinding binding3 = activity.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.photoPreview.setVisibility(View.GONE);
        ActivityAuthenticationCameraBinding binding4 = activity.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing the drawable, not just hiding the view, drops the preview's reference to the
        // previous photo's image.
        binding4.photoPreview.setImageDrawable(null);
        ActivityAuthenticationCameraBinding binding5 = activity.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.captureButton.setVisibility(View.VISIBLE);
        ActivityAuthenticationCameraBinding binding6 = activity.binding;
        if (binding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding6.switchButton.setVisibility(View.VISIBLE);
        ActivityAuthenticationCameraBinding binding7 = activity.binding;
        if (binding7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.closeButton.setVisibility(View.VISIBLE);
        // Without a controller the buttons are still restored, but no camera is reopened.
        CameraPreviewController cameraController = activity.cameraController;
        if (cameraController != null) {
            android.app.Activity c = activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c, "c");
            // Example: after a shot taken with the back lens, the same cameraId and hint are
            // passed back, so a retake never changes the lens.
            cameraController.openCameraSafely(c, cameraController.cameraId, cameraController.orientationHint);
        }
    }
}
