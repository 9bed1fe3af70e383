/*
 * Shows the outcome of a feedback submission. On success it shows a toast and then finishes the
 * activity. On failure it shows a different toast and leaves the form open, so the user can try
 * again.
 */
package app.feedback;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.func.feedback.FeedbackActivity;

import app.image.ToastUtils;

public final class FeedbackResultObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackResultObserver(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            // The success text depends on the activity's loginState, but both texts use the same
            // centred layout R.layout.gm.
            if (activity.loginState) {
                ToastUtils.INSTANCE.showToastRes(R.string.ix, R.layout.gm, android.view.Gravity.CENTER, 0);
            } else {
                ToastUtils.INSTANCE.showToastRes(R.string.iu, R.layout.gm, android.view.Gravity.CENTER, 0);
            }
            activity.finish();
        } else {
            ToastUtils.INSTANCE.showToastRes(R.string.rl, R.layout.gm, android.view.Gravity.CENTER, 0);
        }
    }
}
