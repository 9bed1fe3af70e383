/*
 * Click handler that calls finish on the AuthenticationResultActivity it holds; the clicked view
 * is not used.
 */
package app.authentication.listener;

import android.view.View;

import com.obnotro.vc.func.authentication.AuthenticationResultActivity;

/**
 * Closes the verification result screen.
 */
public final class AuthResultCloseListener implements View.OnClickListener {
    public final AuthenticationResultActivity activity;

    public AuthResultCloseListener(AuthenticationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A null activity reference throws here, so finish is never called on null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
