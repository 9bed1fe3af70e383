/*
 * Shows the settings activity's loading dialog when the observed value is true and dismisses it
 * when false.
 */
package app.setting.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.setting.SettingActivity;

/**
 * 根据加载状态显示或隐藏加载框
 */
public final class SettingLoadingObserver implements Observer {
    public final SettingActivity activity;

    @Override
    public void onChanged(Object loading) {
        // The observed value must be a non-null Boolean, since it is cast and unboxed here.
        Boolean isLoading = (Boolean) loading;
        if (isLoading) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }

    public SettingLoadingObserver(SettingActivity activity) {
        this.activity = activity;
    }
}
