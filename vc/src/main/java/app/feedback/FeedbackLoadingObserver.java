/*
 * Mirrors the feedback view model's loading flag onto the activity's loading indicator, showing it
 * on true and dismissing it on false.
 */
package app.feedback;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.feedback.FeedbackActivity;

public final class FeedbackLoadingObserver implements Observer {
    public final FeedbackActivity activity;

    public FeedbackLoadingObserver(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Unboxing throws NullPointerException if the LiveData ever emits null.
        Boolean loading = (Boolean) obj;
        if (loading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
