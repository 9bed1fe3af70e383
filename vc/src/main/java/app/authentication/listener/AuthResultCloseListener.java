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
        AuthenticationResultActivity act = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "this$0");
        act.finish();
    }
}
