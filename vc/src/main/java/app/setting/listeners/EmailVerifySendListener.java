/*
 * Checks the typed email against a pattern. If it matches, it calls
 * EmailVerifyViewModel.sendEmailVerify with type 0; otherwise it shows the error text. The
 * activity's sendEnabled flag, shared with the clear listener and the sending observer, acts as a
 * one-at-a-time lock on sending.
 */
package app.setting.listeners;

import android.view.View;
import android.widget.TextView;

import app.image.ViewExtensions;

import com.obnotro.vc.databinding.ActivityEmailVerifyBinding;
import com.obnotro.vc.func.setting.EmailVerifyActivity;
import com.obnotro.vc.func.setting.EmailVerifyViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 负责监听 “邮箱有效性校验”按钮的点击事件
 */
public final class EmailVerifySendListener implements View.OnClickListener {
    public final EmailVerifyActivity activity;

    @Override
    public void onClick(View view) {
        if (activity.sendEnabled) {
            // The flag is cleared before validation, so a second tap while a request runs is
            // ignored. EmailVerifySendingObserver sets it back to true.
            activity.sendEnabled = false;
            ActivityEmailVerifyBinding binding = activity.binding;
            String email = binding.etEmail.getText().toString();
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$");
            Matcher matcher = pattern.matcher(email);
            if (matcher.matches()) {
                EmailVerifyViewModel viewModel = activity.viewModel;
                // The text is read again from the same EditText rather than reusing email.
                viewModel.sendEmailVerify(activity.binding.etEmail.getText().toString(), 0);
            } else {
                // 邮箱格式不正确，显示错误提示
                TextView tvError = activity.binding.tvError;
                ViewExtensions.setVisible(tvError, true);
                // On a format error the lock is released here, because no request starts.
                activity.sendEnabled = true;
            }
        }
    }

    public EmailVerifySendListener(EmailVerifyActivity activity) {
        this.activity = activity;
    }
}
