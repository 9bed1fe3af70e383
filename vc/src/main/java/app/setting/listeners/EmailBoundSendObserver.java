/*
 * Mirrors the binding send's loading state on screen by swapping the send label for a progress bar
 * and toggling the activity's progress indicator.
 */
package app.setting.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import com.obnotro.vc.func.setting.EmailBoundActivity;

// 邮箱绑定loading状态回调
public final class EmailBoundSendObserver implements Observer {
    public final EmailBoundActivity activity;

    public EmailBoundSendObserver(EmailBoundActivity emailBoundActivity) {
        this.activity = emailBoundActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        TextView tvSend = activity.binding.tvSend;
        ViewExtensions.setVisible(tvSend, !loading);
        ProgressBar pbSend = activity.binding.pbSend;
        ViewExtensions.setVisible(pbSend, loading);
        activity.setProgressVisible(loading);
        // canSend is reset on every loading update, including the one that starts loading, so the
        // tap guard holds only until the first update arrives.
        activity.canSend = true;
    }
}
