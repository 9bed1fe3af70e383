/*
 * Clears the email field on the verify screen and puts the send action back in its disabled state,
 * both as the sendEnabled flag and as the send text's selected look.
 */
package app.setting.listeners;

import android.view.View;

import com.obnotro.vc.databinding.ActivityEmailVerifyBinding;
import com.obnotro.vc.func.setting.EmailVerifyActivity;

/**
 * 当用户点击侧边清除按钮时，调用此方法
 */
public final class EmailVerifyClearListener implements View.OnClickListener {
    public final EmailVerifyActivity activity;

    @Override
    public void onClick(View view) {
        ActivityEmailVerifyBinding binding = activity.binding;
        binding.etEmail.getText().clear();
        // EmailVerifySendListener checks sendEnabled, so after clearing, taps on send are ignored
        // until something sets the flag true again.
        activity.sendEnabled = false;
        activity.binding.tvSend.setSelected(false);
    }

    public EmailVerifyClearListener(EmailVerifyActivity activity) {
        this.activity = activity;
    }
}
