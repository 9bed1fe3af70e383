/*
 * Mirrors the resend loading flag of the code-entry screen onto the resend label, its progress bar
 * and the screen-wide progress indicator.
 */
package app.setting.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import com.obnotro.vc.func.setting.EmailVCActivity;

// 邮箱VC，重发loading状态回调
public final class EmailVcResendObserver implements Observer {
    public final EmailVCActivity activity;

    public EmailVcResendObserver(EmailVCActivity emailVCActivity) {
        this.activity = emailVCActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        TextView tvResend = activity.binding.tvResend;
        // Resend text and progress bar are mutually exclusive while a resend is in flight.
        ViewExtensions.setVisible(tvResend, !loading);
        ProgressBar pbVerify = activity.binding.pbVerify;
        ViewExtensions.setVisible(pbVerify, loading);
        // Unlike the binding screen's loading observer, this one resets no send flag, so the end
        // of loading alone does not re-enable resend.
        activity.setProgressVisible(loading);
    }
}
