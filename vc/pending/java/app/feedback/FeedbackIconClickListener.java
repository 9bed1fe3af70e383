/*
 * Passes each click straight to FeedbackActivity.onOptionClick with the tapped view as its only
 * argument; the listener holds no state besides the activity.
 */
package app.feedback;

import android.view.View;

import com.obnotro.vc.func.feedback.FeedbackActivity;

public final class FeedbackIconClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackIconClickListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onOptionClick(view);
    }
}
