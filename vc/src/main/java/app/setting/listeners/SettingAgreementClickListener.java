/*
 * Opens the service agreement in the in-app web screen, using the URL and title taken from string
 * resources.
 */
package app.setting.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.func.setting.SettingActivity;
import com.obnotro.vc.func.web.WebActivity;

// 服务协议
public final class SettingAgreementClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingAgreementClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url = activity.getString(R.string.agreement_url);
        String title = activity.getString(R.string.agreement_title);
        // An empty URL resource skips navigation entirely, so the tap then does nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, WebActivity.class);
            // WebActivity receives the page under the "url" extra and its heading under the
            // "title" extra.
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            activity.startActivity(intent);
        }
    }
}
