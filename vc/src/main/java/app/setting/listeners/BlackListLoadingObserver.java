/*
 * Shows the blacklist screen's loading indicator while a fetch or unblock request runs, and
 * dismisses it once the request ends.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.setting.BlackListActivity;

// 请求移除黑名单列表/获取列表的loading状态回调
public final class BlackListLoadingObserver implements Observer {
    public final BlackListActivity activity;

    public BlackListLoadingObserver(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The value must be non-null, since the if unboxes it.
        Boolean loading = (Boolean) obj;
        if (loading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
