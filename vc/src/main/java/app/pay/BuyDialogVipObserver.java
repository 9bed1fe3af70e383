/*
 * Lifecycle observer that decides, from each new user profile, whether the buy dialog shows the
 * subscription guide banner. The config restriction check is tested first; only when it is false
 * are the VIP flag and privilege considered. When the guide is shown, its title gets the guide
 * product's display price, its description the diamond count, and its click goes to the activity;
 * every other path hides it.
 */
package app.pay;

import android.view.View;

import androidx.lifecycle.Observer;

import app.image.ViewUtils;
import app.im.user.config.VcConfig;
import app.subs.SubsMgr;
import com.video.andr.R;
import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.bean.DataResponseKt;
import com.obnotro.vc.bean.UserProfile;

public final class BuyDialogVipObserver implements Observer {
    public final BuyDialogActivity activity;

    public BuyDialogVipObserver(BuyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        UserProfile profile = (UserProfile) o;
        if (!VcConfig.Companion.getInstance().resolveRestrict()) {
            // The subscription guide is shown only to non-VIP users who hold the special privilege.
            if (!profile.isVip()) {
                SubsMgr.Companion companion = SubsMgr.Companion;
                if (companion.getInstance().hasSpecialPrivilege()) {
                    activity.binding.subsGuide.getRoot().setVisibility(View.VISIBLE);
                    activity.binding.subsGuide.tvTitle.setText(PayManager.INSTANCE.getDisplayPrice(DataResponseKt.getSubsGuideBean()));
                    // The diamonds are looked up for the monthly subscription product only.
                    activity.binding.subsGuide.tvDesc.setText(ViewUtils.getString(R.string.xg, Integer.valueOf(companion.getInstance().getDiamondBySku("com.video.andr.month"))));
                    // The activity itself is passed as the click listener, so it must implement
                    // View.OnClickListener.
                    activity.binding.subsGuide.layout.setOnClickListener(activity);
                    // Returning here skips the hide below, which every other path inside this
                    // branch reaches.
                    return;
                }
            }
            activity.binding.subsGuide.getRoot().setVisibility(View.GONE);
        } else {
            // While the restriction applies, the guide stays hidden whatever the profile says.
            activity.binding.subsGuide.getRoot().setVisibility(View.GONE);
        }
    }
}
