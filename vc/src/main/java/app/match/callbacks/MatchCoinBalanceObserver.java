/*
 * Updates the price label on the match screen from an integer state. A null state hides the label.
 * Zero shows the video match price with no decimals on one background. Any other value shows a
 * fixed string resource on another background.
 */
package app.match.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import app.chat.room.controller.PriceInfo;

import java.util.Arrays;

public final class MatchCoinBalanceObserver implements Observer {
    public final FragmentMatchBinding binding;
    public final MatchFragment fragment;

    public MatchCoinBalanceObserver(FragmentMatchBinding fragmentMatchBinding, MatchFragment matchFragment) {
        this.binding = fragmentMatchBinding;
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer state = (Integer) obj;
        if (state == null) {
            // GONE also removes the label from layout, so nearby views reflow while no state is
            // known.
            binding.tvPrice.setVisibility(View.GONE);
        } else {
            binding.tvPrice.setVisibility(View.VISIBLE);
            if (state.intValue() == 0) {
                TextView priceView = binding.tvPrice;
                Object[] args = new Object[1];
                args[0] = PriceInfo.Companion.getINSTANCE().getPriceMatchVideo();
                // "%.0f" rounds to a whole number, e.g. a price of 29.6 prints as "30"; this
                // overload formats with the default locale.
                String text = String.format("%.0f", Arrays.copyOf(args, 1));
                priceView.setText(text);
                binding.tvPrice.setBackgroundResource(R.drawable.e2);
            } else {
                // Every non-zero state takes this branch, not just one specific value.
                binding.tvPrice.setText(fragment.getString(R.string.jq));
                binding.tvPrice.setBackgroundResource(R.drawable.ex);
            }
        }
    }
}
