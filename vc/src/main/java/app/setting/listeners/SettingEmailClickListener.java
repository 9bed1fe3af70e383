/*
 * Chooses the email screen from the current user profile. With no profile or an empty email it
 * opens EmailVerifyActivity; otherwise it opens EmailBoundActivity with the email under KEY_EMAIL.
 */
package app.setting.listeners;

import android.content.Intent;
import android.view.View;

import app.user.info.UserInfoMgr;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.setting.EmailBoundActivity;
import com.obnotro.vc.func.setting.EmailVerifyActivity;
import com.obnotro.vc.func.setting.SettingActivity;

/**
 * 跳转到邮箱页面，跳到它之前需要做一些判定
 */
public final class SettingEmailClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    @Override
    public void onClick(View view) {
        // getValue may return null, and that case is handled the same as an empty email.
        UserProfile value = UserInfoMgr.Companion.getInstance().userProfile.getValue();
        String email;
        if (value != null) {
            email = value.getEmail();
        } else {
            email = null;
        }
        // 未绑定邮箱时进入验证页面，已绑定则展示绑定的邮箱
        if (email == null || email.length() == 0) {
            activity.startActivity(new Intent(activity, EmailVerifyActivity.class));
        } else {
            Intent intent = new Intent(activity, EmailBoundActivity.class);
            intent.putExtra("KEY_EMAIL", email);
            activity.startActivity(intent);
        }
    }

    public SettingEmailClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
