/*
 * Handles a boolean session-ending result from settings: on true it clears the stored user info
 * and returns to the main screen in logout mode.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import app.user.info.UserInfoMgr;
import com.video.andr.R;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.setting.SettingActivity;

public final class SettingLoginObserver implements Observer {
    public final SettingActivity activity;

    public SettingLoginObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            UserInfoMgr userInfoMgr = UserInfoMgr.Companion.getInstance();
            // Clearing comes before navigation, so the main screen starts with no user data left.
            userInfoMgr.clear();
            MainActivity.Companion.startForLogout(activity);
        } else {
            // On false the user stays on settings and sees a generic failure toast.
            ToastUtils.INSTANCE.showToastRes(R.string.request_failed);
        }
    }
}
