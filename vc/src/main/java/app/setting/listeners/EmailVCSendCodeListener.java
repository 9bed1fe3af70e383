/*
 * Starts a resend of the email verification code when the activity allows it. It reads the view
 * model, email and type from the activity at click time. It then raises the loading flag and
 * passes a request coroutine, a success callback and an error callback to
 * CommonUtils.launchRequest.
 */
package app.setting.listeners;

import android.view.View;

import app.im.message.CommonUtils;

import com.obnotro.vc.func.setting.EmailVCActivity;
import com.obnotro.vc.func.setting.EmailVCViewModel;

/**
 * 负责监听 “发送验证码”按钮的点击事件
 */
public final class EmailVCSendCodeListener implements View.OnClickListener {
    /**
     * The screen whose canResend flag, view model, email and type are read on each click, so later
     * changes to them are picked up.
     */
    public final EmailVCActivity activity;

    @Override
    public void onClick(View view) {
        // While canResend is false, a click does nothing and no second request is started.
        if (activity.canResend) {
            EmailVCViewModel viewModel = activity.viewModel;
            String email = activity.email;
            int type = activity.type;
            // Loading is set to TRUE before the launch, and each callback is given the same view
            // model.
            CommonUtils.updateValue(viewModel.loading, Boolean.TRUE);
            CommonUtils.launchRequest(viewModel, new ResendVerifyCodeCoroutine(viewModel, email, type), new ResendVerifyCodeSuccessCallback(viewModel, email), new ResendVerifyCodeErrorCallback(viewModel));
        }
    }

    public EmailVCSendCodeListener(EmailVCActivity activity) {
        this.activity = activity;
    }
}
