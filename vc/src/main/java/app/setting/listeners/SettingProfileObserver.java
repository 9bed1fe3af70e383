/*
 * Fills the settings screen from a fetched profile: it always shows the email, and it reveals the
 * agency entry for some profiles.
 */
package app.setting.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.image.ViewExtensions;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.databinding.ActivitySettingBinding;
import com.obnotro.vc.func.setting.SettingActivity;
import com.obnotro.vc.func.setting.SettingItemLayout;

// 个人资料请求回调
public final class SettingProfileObserver implements Observer {
    public final SettingActivity activity;

    public SettingProfileObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The profile is used without a null check, so the observer expects a non-null value.
        UserProfile profile = (UserProfile) obj;
        ActivitySettingBinding binding = activity.binding;
        binding.itemEmail.setContent(profile.getEmail());
        // The agency entry is shown only when the gender is 1 and the type is not 4; a null type
        // counts as not 4, so gender 1 with no type still shows it.
        if (profile.getGender() == 1) {
            Integer type = profile.getType();
            if (type == null || type.intValue() != 4) {
                // These views are only ever made visible here and never hidden, so once shown they
                // stay shown across later updates.
                SettingItemLayout itemMyAgency = activity.binding.itemMyAgency;
                ViewExtensions.setVisible(itemMyAgency, true);
                View itemMyAgencyLine = activity.binding.itemMyAgencyLine;
                ViewExtensions.setVisible(itemMyAgencyLine, true);
                // Once the agency item is shown, the corner rounding is shifted between it and the
                // group's end item so their edges fit.
                activity.binding.itemMyAgency.setRoundCorner(true, false);
                activity.binding.itemGroupEnd.setRoundCorner(false, true);
            }
        }
    }
}
