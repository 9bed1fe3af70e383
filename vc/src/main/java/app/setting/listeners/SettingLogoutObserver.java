/*
 * Ends the session on a successful logout result by clearing the stored user info and starting the
 * main screen in logout mode; a failure only shows a toast.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import app.user.info.UserInfoMgr;
import com.video.andr.R;
import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.setting.SettingActivity;

public final class SettingLogoutObserver implements Observer {
    public final SettingActivity activity;

    public SettingLogoutObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean success = (Boolean) obj;
        if (success) {
            UserInfoMgr userInfoMgr = UserInfoMgr.Companion.getInstance();
            // User data is cleared before startForLogout, so the screen it opens sees no logged-in
            // user.
            userInfoMgr.clear();
            MainActivity.Companion.startForLogout(activity);
        } else {
            // A failed result leaves settings open and the session data in place.
            ToastUtils.INSTANCE.showToastRes(R.string.request_failed);
        }
    }
}
