/*
 * Observes a Boolean sending flag for the phone login screen and mirrors it in the UI. The pbSend
 * progress bar is visible while sending, the ivArrow image only when not sending, and the
 * activity's own progress visibility follows the flag. Each binding read throws an
 * uninitialized-property error if the binding is not set.
 */
package app.login;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginPhoneBinding;
import com.obnotro.vc.func.login.LoginPhoneActivity;

import app.image.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSendingObserver implements Observer {
    public final LoginPhoneActivity activity;

    public PhoneSendingObserver(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean isSending = (Boolean) t;
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityLoginPhoneBinding activityLoginPhoneBinding = activity.binding;
        if (activityLoginPhoneBinding != null) {
            ProgressBar progressBar = activityLoginPhoneBinding.pbSend;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbSend");
            // A null flag throws here, after the binding check but before any view changes.
            Intrinsics.checkNotNullExpressionValue(isSending, "it");
            ViewExtensions.setVisible(progressBar, isSending.booleanValue());
            ActivityLoginPhoneBinding activityLoginPhoneBinding2 = activity.binding;
            if (activityLoginPhoneBinding2 != null) {
                ImageView imageView = activityLoginPhoneBinding2.ivArrow;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivArrow");
                // The arrow always gets the opposite visibility of the progress bar, so exactly
                // one of the two is shown.
                ViewExtensions.setVisible(imageView, !isSending.booleanValue());
                // Called last, after both binding views are updated.
                activity.setProgressVisible(isSending.booleanValue());
                return;
            }
            // Reached when the binding becomes unset between the two reads; the progress bar has
            // already been updated by then.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
