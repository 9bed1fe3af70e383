/*
 * Resends the verification code when the resend control is tapped, but only once the countdown has
 * finished.
 */
package app.login;

import android.view.View;

import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.login.LoginVCViewModel;

import app.im.message.CommonUtils;
import kotlin.Pair;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final LoginVCActivity activity;

    public ResendCodeClickListener(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Taps made while timerFinished is false are ignored, so no request is sent during the
        // countdown.
        if (activity.timerFinished) {
            LoginVCViewModel loginVCViewModel = activity.viewModel;
            StringBuilder builder = new StringBuilder();
            builder.append(activity.phoneCode);
            // The country code and the number are joined with no separator; for example, "44" and
            // "7000" give "447000".
            builder.append(activity.phone);
            String phoneNumber = builder.toString();
            // Posting (false, true) sends SendProgressObserver into its resend/verify branch,
            // which hides the resend row and shows the verify progress bar.
            CommonUtils.updateLiveData(loginVCViewModel.pairResult, new Pair<>(Boolean.FALSE, Boolean.TRUE));
            loginVCViewModel.repository.sendVerificationCode(phoneNumber, new LoginVCResultHandler(loginVCViewModel));
        }
    }
}
