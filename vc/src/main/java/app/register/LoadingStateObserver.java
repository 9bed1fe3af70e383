/*
 * Handles a Boolean loading flag for the registration screen. If the view flipper shows the info
 * step (child 1) or the invite-code step (child 2), that step's arrow is swapped with its progress
 * bar. The flag is then passed to the activity's progress dialog through setProgressVisible. The
 * binding is read again from the activity before each use, and a read before it is set throws. A
 * null emission fails at the first use of the flag.
 */
package app.register;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityRegisterBinding;
import com.obnotro.vc.func.register.RegisterActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows loading on the step the flipper is displaying, then updates the activity-wide progress.
 */
public final class LoadingStateObserver implements Observer {
    public final RegisterActivity activity;

    public LoadingStateObserver(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observer keeps no state of its own, so each emission is handled from the activity's
        // current binding and displayed child.
        RegisterActivity registerActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int stable = RegisterActivity.$stable;
        Intrinsics.checkNotNullParameter(registerActivity, "this$0");
        ActivityRegisterBinding activityRegisterBinding = registerActivity.binding;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached; it only marks the branch as ending.
        if (activityRegisterBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Child 1 is the info layout and child 2 is the invite-code layout; each has its own arrow
        // and progress bar.
        if (activityRegisterBinding.viewFlipper.getDisplayedChild() == 1) {
            // The flipper child is read once for the branch, so a flip made during this call still
            // updates the step chosen above.
            ActivityRegisterBinding activityRegisterBinding2 = registerActivity.binding;
            if (activityRegisterBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = activityRegisterBinding2.layoutInfo.ivArrow;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.layoutInfo.ivArrow");
            // Arrow and progress bar are opposites: while loading, the bar shows and the arrow
            // hides, and the reverse when loading stops.
            ViewExtensions.setVisible(imageView, !bool.booleanValue());
            ActivityRegisterBinding activityRegisterBinding3 = registerActivity.binding;
            if (activityRegisterBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = activityRegisterBinding3.layoutInfo.pbRegister;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.layoutInfo.pbRegister");
            // The check comes after the unboxing above, so on this path a null flag has already
            // failed there.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            ViewExtensions.setVisible(progressBar, bool.booleanValue());
        } else {
            ActivityRegisterBinding activityRegisterBinding4 = registerActivity.binding;
            if (activityRegisterBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // On any other child only the activity-wide progress below changes.
            if (activityRegisterBinding4.viewFlipper.getDisplayedChild() == 2) {
                // Child 2 repeats the child 1 steps on the invite-code layout, which has its own
                // arrow and progress bar.
                ActivityRegisterBinding activityRegisterBinding5 = registerActivity.binding;
                if (activityRegisterBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView2 = activityRegisterBinding5.layoutInviteCode.ivArrow;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.layoutInviteCode.ivArrow");
                ViewExtensions.setVisible(imageView2, !bool.booleanValue());
                ActivityRegisterBinding activityRegisterBinding6 = registerActivity.binding;
                if (activityRegisterBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar2 = activityRegisterBinding6.layoutInviteCode.pbRegister;
                Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.layoutInviteCode.pbRegister");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                ViewExtensions.setVisible(progressBar2, bool.booleanValue());
            }
        }
        // On a child other than 1 or 2 this is the first check of the flag, so a null emission
        // fails here with the "it" message before the dialog is touched.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // This runs for every child, including those not handled above.
        registerActivity.setProgressVisible(bool.booleanValue());
    }
}
