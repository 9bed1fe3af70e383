/*
 * Shows an observed number of seconds as minutes and seconds in the matching activity's timer
 * text.
 */
package app.match.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityMatchingBinding;

public final class MatchTimerObserver implements Observer {
    public final ActivityMatchingBinding binding;

    public MatchTimerObserver(ActivityMatchingBinding activityMatchingBinding) {
        this.binding = activityMatchingBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer seconds = (Integer) obj;
        TextView timerView = binding.tvTimer;
        // The count is unboxed directly, so a null value cannot be shown. Minutes are not capped
        // at 59: 125 seconds gives 2 and 5, shown as "02:05", and 3700 seconds gives 61 and 40,
        // shown as "61:40".
        long total = seconds.intValue();
        long secondsPerMinute = 60;
        long minutes = total / secondsPerMinute;
        long remainder = total % secondsPerMinute;
        // mm:ss, each part padded with a leading zero below 10
        timerView.setText(new StringBuilder()
                .append(minutes > 9L ? Long.valueOf(minutes) : "0" + minutes)
                .append(':')
                .append(remainder > 9L ? Long.valueOf(remainder) : "0" + remainder)
                .toString());
    }
}
