/*
 * Mirrors the sending state of the verify request. While sending, the send text is hidden and both
 * its progress bar and the activity-wide progress are shown; when sending ends, this is reversed.
 */
package app.setting.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;

import com.obnotro.vc.func.setting.EmailVerifyActivity;

/**
 * 监听是否正在发送。
 */
public final class EmailVerifySendingObserver implements Observer {
    public final EmailVerifyActivity activity;

    @Override
    public void onChanged(Object value) {
        Boolean sending = (Boolean) value;
        TextView tvSend = activity.binding.tvSend;
        ViewExtensions.setVisible(tvSend, !sending);
        ProgressBar pbSend = activity.binding.pbSend;
        ViewExtensions.setVisible(pbSend, sending);
        activity.setProgressVisible(sending);
        // Every change, start or end, sets sendEnabled back to true, which releases the lock that
        // EmailVerifySendListener took.
        activity.sendEnabled = true;
    }

    public EmailVerifySendingObserver(EmailVerifyActivity activity) {
        this.activity = activity;
    }
}
