/*
 * Applies the chosen language. It builds a localized context for it, sends it to the server
 * through UpdateLangCoroutine, and reloads user info from the response. It then starts
 * MainActivity in a fresh task.
 */
package app.setting.listeners;

import android.content.Intent;
import android.view.View;
import com.obnotro.vc.bean.EmptyResponse;
import kotlin.Unit;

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
        // The current language is read from the activity, so it is whatever the last item click
        // set.
        LanguageManager.createLocalizedContext(activity, activity.getCurrentLanguage());
        UserInfoMgr mgr = UserInfoMgr.Companion.getInstance();
        String language = activity.getCurrentLanguage();
        ReloadUserInfoAction reload = new ReloadUserInfoAction(mgr);
        // ReloadUserInfoAction receives the EmptyResponse through this lambda, which returns Unit
        // to fit the Kotlin function type.
        CommonUtils.<EmptyResponse>launchRequest(new UpdateLangCoroutine(language, mgr)::invoke, response -> {
            reload.invoke(response);
            return Unit.INSTANCE;
        });
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing activities, so the main screen
        // starts as the only screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public LanguageSaveClickListener(LanguageActivity activity) {
        this.activity = activity;
    }
}
