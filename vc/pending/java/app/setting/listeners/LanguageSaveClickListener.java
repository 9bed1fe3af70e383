package app.setting.listeners;

import android.content.Intent;
import android.view.View;

import app.im.message.CommonUtils;
import app.image.LanguageManager;
import app.user.info.ReloadUserInfoAction;
import app.user.info.UpdateLangCoroutine;
import app.user.info.UserInfoMgr;

import com.obnotro.vc.func.main.MainActivity;
import com.obnotro.vc.func.setting.LanguageActivity;

/**
 * 保存所选语言，同步到服务器后重新打开主页面
 */
public final class LanguageSaveClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    @Override
    public void onClick(View view) {
        // The localized context is built before the server update starts, so the restarted main
        // page uses the new language.
        LanguageManager.Companion.createLocalizedContext(activity, activity.currentLanguage);
        UserInfoMgr mgr = UserInfoMgr.Companion.getInstance();
        String language = activity.currentLanguage;
        // The user info is reloaded only after the language update coroutine runs.
        CommonUtils.launchTask(new UpdateLangCoroutine(language, mgr, null), new ReloadUserInfoAction(mgr), null, 4);
        Intent intent = new Intent(activity, MainActivity.class);
        // Clears the existing task so earlier pages restart with the new language.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public LanguageSaveClickListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
