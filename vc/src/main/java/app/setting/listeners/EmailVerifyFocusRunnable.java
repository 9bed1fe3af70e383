/*
 * A Runnable that moves focus to the email input on the verify screen and then opens the soft
 * keyboard for it through ViewExtensions.showKeyboard.
 */
package app.setting.listeners;

import android.widget.EditText;

import app.image.ViewExtensions;

import com.obnotro.vc.databinding.ActivityEmailVerifyBinding;
import com.obnotro.vc.func.setting.EmailVerifyActivity;

/**
 * 让邮箱输入框获取焦点并弹出软键盘
 */
public final class EmailVerifyFocusRunnable implements Runnable {
    public final EmailVerifyActivity activity;

    @Override
    public void run() {
        ActivityEmailVerifyBinding binding = activity.binding;
        // Focus is requested before the keyboard call, so typed input lands in the email field.
        binding.etEmail.requestFocus();
        EditText etEmail = activity.binding.etEmail;
        ViewExtensions.showKeyboard(etEmail);
    }

    public EmailVerifyFocusRunnable(EmailVerifyActivity activity) {
        this.activity = activity;
    }
}
