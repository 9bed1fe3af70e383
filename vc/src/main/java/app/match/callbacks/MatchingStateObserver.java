/*
 * Observes an integer state and updates the matching screen's state icon and label on its
 * activity's binding, choosing one of three fixed icon and text pairs.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityMatchingBinding;
import com.obnotro.vc.func.match.MatchingActivity;

import app.image.ResourceUtils;

public final class MatchingStateObserver implements Observer {
    /**
     * The binding is read from this activity on every change, so it must be set before the first
     * value arrives.
     */
    public final MatchingActivity activity;

    public MatchingStateObserver(MatchingActivity matchingActivity) {
        this.activity = matchingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer state = (Integer) obj;
        // States 0, 1 and 2 each set an icon and a label. A null state or any other value leaves
        // the previous icon and text unchanged.
        if (state == null || state.intValue() != 0) {
            // Each test checks for null before unboxing, so a null state fails all three tests
            // without throwing.
            if (state == null || state.intValue() != 1) {
                if (state != null && state.intValue() == 2) {
                    ActivityMatchingBinding binding = activity.binding;
                    binding.ivState.setImageResource(R.drawable.rs);
                    binding.tvState.setText(ResourceUtils.getString(R.string.ci));
                }
            } else {
                ActivityMatchingBinding binding = activity.binding;
                binding.ivState.setImageResource(R.drawable.t9);
                binding.tvState.setText(ResourceUtils.getString(R.string.j3));
            }
        } else {
            // Only a non-null 0 reaches this branch, since the outer test is false just then.
            ActivityMatchingBinding binding = activity.binding;
            binding.ivState.setImageResource(R.drawable.u6);
            binding.tvState.setText(ResourceUtils.getString(R.string.o4));
        }
    }
}
