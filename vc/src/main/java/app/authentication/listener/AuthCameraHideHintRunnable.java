/*
 * Hides the switching mask on the authentication camera screen. AuthCameraSwitchListener shows the
 * mask and posts this runnable on it with a 1000 ms delay, so it runs on the UI thread after the
 * switch. A null binding at that point throws an uninitialized-property exception.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.databinding.ActivityAuthenticationCameraBinding;
import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

public final class AuthCameraHideHintRunnable implements Runnable {
    public final AuthenticationCameraActivity activity;

    public AuthCameraHideHintRunnable(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityAuthenticationCameraBinding binding = activity.binding;
        if (binding != null) {
            binding.switchingMask.setVisibility(View.GONE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
