/*
 * Applies the user's profile to the match fragment. It loads the avatar and enables the gender
 * filter only for gender 0. For gender 1 it forces the gender filter value to 2. It then refreshes
 * the filter layout, and for gender 0 with no restriction it starts observing free-chat state with
 * a coin observer. Null profiles are ignored.
 */
package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.common.widget.CircleImageView;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;
import com.obnotro.vc.func.match.MatchManager;

import app.agora.call.DeductionUtil;
import app.beauty.util.FaceAppUtils;
import app.im.user.config.VcConfig;

public final class MatchProfileObserver implements Observer {
    public final FragmentMatchBinding binding;
    public final MatchFragment fragment;

    public MatchProfileObserver(FragmentMatchBinding fragmentMatchBinding, MatchFragment matchFragment) {
        this.binding = fragmentMatchBinding;
        this.fragment = matchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        UserProfile profile = (UserProfile) obj;
        if (profile != null) {
            CircleImageView avatarView = binding.ivAvatar;
            FaceAppUtils.loadImage(avatarView, profile.getAvatar(), null, null, false, R.drawable.br, 14);
            fragment.setGenderEnabled(profile.getGender() == 0);
            if (profile.getGender() == 1) {
                MatchManager manager = MatchManager.getInstance();
                Integer value = manager.getGender().getValue();
                // The value is set only when it is not already 2, so a filter that is already
                // correct does not notify its observers again.
                if (value == null || value.intValue() != 2) {
                    manager.getGender().setValue(Integer.valueOf(2));
                }
            }
            // The layout refresh comes after both the enabled flag and the gender value are
            // updated, so it reads their final values.
            fragment.refreshFilterLayout();
            if (profile.getGender() == 0 && !VcConfig.Companion.getInstance().resolveRestrict()) {
                // A new observer is registered for each non-null profile update that meets these
                // conditions, bound to the fragment's lifecycle.
                DeductionUtil.INSTANCE.getFreeChatLiveData().observe(fragment, new MatchCoinObserver(binding, fragment, profile));
            }
        }
    }
}
