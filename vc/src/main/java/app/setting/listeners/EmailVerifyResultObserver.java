/*
 * Reacts to the email verify result, which is a Pair whose first item is a success flag. On
 * success, the second item is the email and the code entry screen is opened. On failure, the
 * second item is an error code that picks which toast string to show.
 */
package app.setting.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;

import com.video.andr.R;
import com.obnotro.vc.func.setting.EmailVCActivity;
import com.obnotro.vc.func.setting.EmailVerifyActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 请求成功时跳转到验证码页面，当邮箱接口请求失败时，弹出错误提示。
 */
public final class EmailVerifyResultObserver implements Observer {
    public final EmailVerifyActivity activity;

    @Override
    public void onChanged(Object value) {
        // The cast and the unboxing assume the observed value is a Pair with a Boolean first item.
        Pair<?, ?> result = (Pair<?, ?>) value;
        if ((Boolean) result.getFirst()) {
            String email = (String) result.getSecond();
            Intent intent = new Intent(activity, EmailVCActivity.class);
            intent.putExtra("KEY_EMAIL", email);
            // Type 0 is the same type that EmailVerifySendListener passes to sendEmailVerify.
            intent.putExtra("KEY_TYPE", 0);
            activity.startActivity(intent);
        } else {
            String code = (String) result.getSecond();
            // Codes "2023" and "2025" each get their own string, and any other code, null
            // included, gets a general one. All three toasts share one layout and are centred.
            if (Intrinsics.areEqual(code, "2023")) {
                ToastUtils.INSTANCE.showToastRes(R.string.g9, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else if (Intrinsics.areEqual(code, "2025")) {
                ToastUtils.INSTANCE.showToastRes(R.string.g7, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else {
                ToastUtils.INSTANCE.showToastRes(R.string.rl, R.layout.gm, android.view.Gravity.CENTER, 0);
            }
        }
    }

    public EmailVerifyResultObserver(EmailVerifyActivity activity) {
        this.activity = activity;
    }
}
