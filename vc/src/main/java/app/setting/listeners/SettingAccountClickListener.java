package app.setting.listeners;

import android.view.View;
import com.obnotro.vc.bean.EmptyResponse;

import app.agora.call.UserAgoraManager;
import app.im.message.CommonUtils;
import com.obnotro.vc.func.setting.SettingActivity;
import com.obnotro.vc.func.setting.SettingViewModel;

// 注销
public final class SettingAccountClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingAccountClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The call session is logged out before the log-out request starts, whatever the request's
        // result.
        UserAgoraManager.Companion.getInstance().logout();
        SettingViewModel viewModel = activity.viewModel;
        // Loading is raised before launch so the spinner shows for the whole request; the error and
        // success handlers receive the same view model.
        CommonUtils.setValue(viewModel.isDeleting(), Boolean.TRUE);
        LogoutCoroutine logout = new LogoutCoroutine(viewModel);
        CommonUtils.<EmptyResponse>launchRequest(viewModel, logout::invoke, new LogoutSuccessCallback(viewModel), new LogoutErrorCallback(viewModel));
    }
}
