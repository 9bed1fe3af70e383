/*
 * Handles a code verification result: success broadcasts that the email was bound and moves to the
 * next screen by the activity's type, and failure flags the code as wrong.
 */
package app.setting.listeners;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import app.image.ViewExtensions;
import com.video.andr.R;
import com.obnotro.vc.func.setting.EmailBoundActivity;
import com.obnotro.vc.func.setting.EmailVCActivity;
import com.obnotro.vc.func.setting.EmailVerifyActivity;

import org.greenrobot.eventbus.EventBus;
import app.event.EmailBoundEvent;

// 邮箱VC，提交码，验证结果回调
public final class EmailVcVerifyObserver implements Observer {
    public final EmailVCActivity activity;

    public EmailVcVerifyObserver(EmailVCActivity emailVCActivity) {
        this.activity = emailVCActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            // The event is posted before any navigation, so subscribers hear of the binding
            // whichever branch follows.
            EventBus.getDefault().post(new EmailBoundEvent());
            // Type 0 moves to the binding screen with the email; the countdown is cancelled here
            // because this flow leaves the code screen.
            if (activity.type == 0) {
                activity.getResendTimer().cancel();
                String email = activity.email;
                Intent intent = new Intent(activity, EmailBoundActivity.class);
                intent.putExtra("KEY_EMAIL", email);
                activity.startActivity(intent);
            } else {
                activity.startActivity(new Intent(activity, EmailVerifyActivity.class));
            }
            // The code screen finishes in both success branches, so going back skips it.
            activity.finish();
        } else {
            // On failure the screen stays open, with the inline error text shown as well as a
            // toast.
            TextView tvError = activity.binding.tvError;
            ViewExtensions.setVisible(tvError, true);
            ToastUtils.INSTANCE.showToastRes(R.string.verify_code_error, R.layout.gm, android.view.Gravity.CENTER, 0);
        }
    }
}
