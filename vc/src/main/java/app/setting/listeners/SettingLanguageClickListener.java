/*
 * Opens LanguageActivity from the settings screen on click; it starts on top, and the settings
 * activity stays open.
 */
package app.setting.listeners;

import android.content.Intent;
import android.view.View;

import com.obnotro.vc.func.setting.LanguageActivity;
import com.obnotro.vc.func.setting.SettingActivity;

/**
 * 实现 `onClick` 方法，当用户点击多语言设置按钮时，会跳转到多语言设置界面
 */
public final class SettingLanguageClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }

    public SettingLanguageClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
