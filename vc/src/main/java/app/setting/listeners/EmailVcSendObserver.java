/*
 * Handles the result of sending an email code: success locks the resend control and starts its
 * countdown, and failure shows a toast picked by error code.
 */
package app.setting.listeners;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import com.video.andr.R;
import com.obnotro.vc.func.setting.EmailVCActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// 邮箱VC，发送验证码结果回调
public final class EmailVcSendObserver implements Observer {
    public final EmailVCActivity activity;

    public EmailVcSendObserver(EmailVCActivity emailVCActivity) {
        this.activity = emailVCActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if ((Boolean) pair.getFirst()) {
            // The resend container is deselected and canResend is cleared before the timer starts,
            // so the control stays inactive while the countdown runs.
            activity.binding.resendContainer.setSelected(false);
            activity.canResend = false;
            activity.getResendTimer().start();
        } else {
            // The failure branch picks between the same three messages, by the same value
            // comparison, as the binding result; null or unrecognised codes get the generic
            // message.
            String code = (String) pair.getSecond();
            if (Intrinsics.areEqual(code, "2023")) {
                ToastUtils.INSTANCE.showToastRes(R.string.email_error_2023, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else if (Intrinsics.areEqual(code, "2025")) {
                ToastUtils.INSTANCE.showToastRes(R.string.email_error_2025, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else {
                ToastUtils.INSTANCE.showToastRes(R.string.request_failed, R.layout.gm, android.view.Gravity.CENTER, 0);
            }
        }
    }
}
