package app.match.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import java.util.Arrays;
import java.util.Objects;

import app.image.ViewUtils;
import app.subs.SubsMgr;
import app.chat.room.controller.PriceInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the match price state to update the price badge and the subscription hint.
 *
 * <p>The hint is shown only to non-VIP users when the state is 0 and the special privilege is available.
 */
public final class MatchCoinObserver implements Observer {

    public final FragmentMatchBinding binding;
    public final MatchFragment        fragment;
    public final UserProfile          profile;

    /**
     * Creates coin price observer.
     *
     * @param binding  FragmentMatchBinding instance
     * @param fragment MatchFragment instance
     * @param profile  User profile
     */
    public MatchCoinObserver(FragmentMatchBinding binding, MatchFragment fragment, UserProfile profile) {
        this.binding = binding;
        this.fragment = fragment;
        this.profile = profile;
    }

    /**
     * Updates the price badge and the subscription hint.
     *
     * @param value price state (null hides the badge, 0 shows the video match price)
     */
    @Override
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        Intrinsics.checkNotNullParameter(binding, "$it");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null state hides the badge, and the hint below is hidden too because it requires a
        // non-null state.
        if (num == null) {
            binding.tvPrice.setVisibility(View.GONE);
        } else {
            binding.tvPrice.setVisibility(View.VISIBLE);
            if (num.intValue() == 0) {
                TextView textView = binding.tvPrice;


                // "%.0f" rounds to a whole number, for example 12.6 prints as "13", and it needs a
                // floating-point price value.
                String format = String.format("%.0f", Arrays.copyOf(new Object[]{PriceInfo.Companion.getINSTANCE().getPriceMatchVideo()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
                binding.tvPrice.setBackgroundResource(R.drawable.e2);
            } else {
                // Any non-zero state shows a fixed string instead of a price.
                binding.tvPrice.setText(fragment.getString(R.string.jq));
                binding.tvPrice.setBackgroundResource(R.drawable.ex);
            }
        }
        // All three conditions must hold together with the privilege check; if any fails, control
        // falls through and the hint is hidden.
        if (!profile.isVip() && num != null && num.intValue() == 0) {
            SubsMgr.Companion companion = SubsMgr.Companion;
            if (companion.getInstance().hasSpecialPrivilege()) {
                // The hint shows the diamond count returned for the monthly subscription SKU.
                binding.tvGetCount.setText(ViewUtils.getFormattedString(R.string.xw, Integer.valueOf(companion.getInstance().getDiamondBySku("com.video.andr.month"))));
                binding.tvGetCount.setVisibility(View.VISIBLE);
                // The early return keeps the hint visible; without it the last line would hide it
                // again.
                return;
            }
        }
        binding.tvGetCount.setVisibility(View.GONE);
    }
}
