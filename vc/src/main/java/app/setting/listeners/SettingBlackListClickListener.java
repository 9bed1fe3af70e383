/*
 * Opens the blacklist screen from settings when the blacklist entry is tapped.
 */
package app.setting.listeners;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.setting.BlackListActivity;
import com.obnotro.vc.func.setting.SettingActivity;

// 【黑名单列表】点击
public final class SettingBlackListClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBlackListClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No extras are passed, so the blacklist screen loads its data by itself.
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }
}
