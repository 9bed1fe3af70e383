package app.setting.listeners;

import android.view.View;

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
        SettingActivity activity = this.activity;
        // The call session is logged out before the delete request starts, whatever the request's
        // result.
        UserAgoraManager.Companion.getInstance().logout();
        SettingViewModel viewModel = activity.viewModel;
        // Loading is raised before launch so the spinner shows for the whole delete; the error and
        // complete handlers receive the same view model.
        CommonUtils.setValue(viewModel.loading, Boolean.TRUE);
        CommonUtils.launch(viewModel, new DeleteAccountTask(viewModel, null), new DeleteAccountErrorHandler(viewModel), new DeleteAccountCompleteHandler(viewModel));
    }
}
