/*
 * Reacts to the email binding request with a pair: a true flag carries the email and opens the
 * code entry screen, and a false flag carries an error code that picks a toast message.
 */
package app.setting.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import com.video.andr.R;
import com.obnotro.vc.func.setting.EmailBoundActivity;
import com.obnotro.vc.func.setting.EmailVCActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// 邮箱绑定结果回调
public final class EmailBoundResultObserver implements Observer {
    public final EmailBoundActivity activity;

    public EmailBoundResultObserver(EmailBoundActivity emailBoundActivity) {
        this.activity = emailBoundActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if ((Boolean) pair.getFirst()) {
            String email = (String) pair.getSecond();
            Intent intent = new Intent(activity, EmailVCActivity.class);
            // Type 1 tells the code screen it was reached from binding; its verify observer then
            // opens the verify screen rather than the binding screen.
            intent.putExtra("KEY_EMAIL", email);
            intent.putExtra("KEY_TYPE", 1);
            activity.startActivity(intent);
        } else {
            // On failure the second value is a code string; areEqual compares by value and
            // tolerates null, so a null or unknown code falls to the generic message.
            String code = (String) pair.getSecond();
            if (Intrinsics.areEqual(code, "2023")) {
                // All three toasts use the same custom layout, centred, with offset 0.
                ToastUtils.INSTANCE.showToastRes(R.string.email_error_2023, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else if (Intrinsics.areEqual(code, "2025")) {
                ToastUtils.INSTANCE.showToastRes(R.string.email_error_2025, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else {
                ToastUtils.INSTANCE.showToastRes(R.string.request_failed, R.layout.gm, android.view.Gravity.CENTER, 0);
            }
        }
    }
}
