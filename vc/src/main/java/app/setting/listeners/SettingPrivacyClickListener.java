/*
 * Opens the privacy policy in the in-app web screen, using the URL and title stored in string
 * resources.
 */
package app.setting.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.func.setting.SettingActivity;
import com.obnotro.vc.func.web.WebActivity;

// 隐私点击
public final class SettingPrivacyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPrivacyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url = activity.getString(R.string.privacy_url);
        String title = activity.getString(R.string.privacy_title);
        // When the URL resource is empty the tap does nothing, and no web screen opens.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebActivity.class);
            // The extras use the same "url" and "title" keys that the agreement listener uses for
            // WebActivity.
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }
}
