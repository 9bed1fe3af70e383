/*
 * Starts sending a binding verification email for the activity's address, at most once until the
 * send state resets the flag.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.func.setting.EmailBoundActivity;
import com.obnotro.vc.func.setting.EmailVerifyViewModel;

// 邮箱绑定，发送
public final class EmailBoundSendClickListener implements View.OnClickListener {
    public final EmailBoundActivity activity;

    public EmailBoundSendClickListener(EmailBoundActivity emailBoundActivity) {
        this.activity = emailBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clearing canSend before the request blocks repeat taps; the send observer sets it back
        // when the loading state changes.
        if (activity.canSend) {
            activity.canSend = false;
            EmailVerifyViewModel viewModel = activity.viewModel;
            // Type 1 marks this request as a binding send.
            viewModel.sendEmailVerify(activity.email, 1);
        }
    }
}
