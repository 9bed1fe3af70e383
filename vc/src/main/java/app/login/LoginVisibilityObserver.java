/*
 * Observes a Boolean flag and shows or hides the binding's clFbLogin layout to match. When
 * showing, it also asks the activity to refresh its last-login layout. Both branches need the
 * activity's binding to be set, and each throws an uninitialized-property error when it is not.
 */
package app.login;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginMainBinding;
import com.obnotro.vc.func.login.LoginMainActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class LoginVisibilityObserver implements Observer {
    public final LoginMainActivity activity;

    public LoginVisibilityObserver(LoginMainActivity loginMainActivity) {
        this.activity = loginMainActivity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean show = (Boolean) t;
        int stateNone = LoginMainActivity.STATE_NONE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null flag throws here rather than counting as hidden.
        Intrinsics.checkNotNullExpressionValue(show, "it");
        if (show) {
            ActivityLoginMainBinding binding = activity.binding;
            if (binding != null) {
                ConstraintLayout constraintLayout = binding.clFbLogin;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clFbLogin");
                ViewExtensions.setVisible(constraintLayout, true);
                // The refresh runs only after the layout becomes visible. Hiding skips it, so the
                // last-login layout keeps whatever state it had.
                activity.updateLastLoginLayout();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hide branch: it only changes the clFbLogin visibility and calls nothing else on the
        // activity.
        ActivityLoginMainBinding binding2 = activity.binding;
        if (binding2 != null) {
            ConstraintLayout constraintLayout2 = binding2.clFbLogin;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.clFbLogin");
            ViewExtensions.setVisible(constraintLayout2, false);
            return;
        }
        // Reached when the binding is unset while hiding, so a false value still needs the
        // binding.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
