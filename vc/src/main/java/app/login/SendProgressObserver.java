/*
 * Turns a (mode, busy) pair from the view model into progress visibility on the login screen. When
 * the first value is true, the send button's progress bar is shown and its arrow hidden while
 * busy. When it is false, the resend row is made invisible and the verify progress bar is shown
 * while busy. In both branches the activity is told whether progress is visible.
 */
package app.login;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityLoginVcBinding;
import com.obnotro.vc.func.login.LoginVCActivity;

import app.image.ViewExtensions;
import kotlin.Pair;

public final class SendProgressObserver implements Observer {
    public final LoginVCActivity activity;

    public SendProgressObserver(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        // The first value picks the branch. SendVerifyCodeClickListener posts (true, true), and
        // ResendCodeClickListener posts (false, true).
        if (((Boolean) pair.getFirst()).booleanValue()) {
            ActivityLoginVcBinding activityLoginVcBinding = activity.binding;
            ProgressBar progressBar = activityLoginVcBinding.pbSend;
            ViewExtensions.setVisible(progressBar, (Boolean) pair.getSecond());
            ActivityLoginVcBinding activityLoginVcBinding2 = activity.binding;
            ImageView imageView = activityLoginVcBinding2.ivArrow;
            // The arrow and the progress bar are mutually exclusive, so a busy value of true hides
            // the arrow, and false shows it again.
            ViewExtensions.setVisible(imageView, !((Boolean) pair.getSecond()).booleanValue());
            activity.setProgressVisible((Boolean) pair.getSecond());
        } else {
            ActivityLoginVcBinding activityLoginVcBinding3 = activity.binding;
            LinearLayout linearLayout = activityLoginVcBinding3.llResend;
            // The resend row and the verify progress bar follow the same busy value, so the bar
            // appears exactly when the row is hidden.
            ViewExtensions.setInvisible(linearLayout, (Boolean) pair.getSecond());
            ActivityLoginVcBinding activityLoginVcBinding4 = activity.binding;
            ProgressBar progressBar2 = activityLoginVcBinding4.pbVerify;
            ViewExtensions.setVisible(progressBar2, (Boolean) pair.getSecond());
            activity.setProgressVisible((Boolean) pair.getSecond());
        }
    }
}
