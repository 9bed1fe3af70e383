/*
 * Click handler that calls finish on the AuthenticationCameraActivity given to its constructor;
 * the clicked view is not used.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationCameraActivity;

/**
 * Closes the camera screen without setting a result.
 */
public final class AuthCameraCloseListener implements View.OnClickListener {
    public final AuthenticationCameraActivity activity;

    public AuthCameraCloseListener(AuthenticationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null stored activity throws here before finish runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
