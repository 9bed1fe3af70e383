/*
 * Handles the result of a blacklist removal: a null profile means the request failed, and a
 * generic failure toast is shown.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import app.image.ToastUtils;
import com.video.andr.R;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.setting.BlackListActivity;

// 修改/删除黑名单结果回调
public final class BlackListObserver implements Observer {
    public final BlackListActivity activity;

    public BlackListObserver(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserProfile profile = (UserProfile) obj;
        if (profile == null) {
            ToastUtils.INSTANCE.showToastRes(R.string.request_failed);
        } else {
            // On success only the matching row is removed from the adapter, and the rest of the
            // list is left untouched.
            activity.getAdapter().removeItem(profile);
        }
    }
}
