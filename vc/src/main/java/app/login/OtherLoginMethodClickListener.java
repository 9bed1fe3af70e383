package app.login;

import android.view.View;

import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.login.OtherLoginMethodDlg;

import app.statistics.StatisticsReporter;

/**
 * Shows the alternate-login dialog and records the guide event with value "2" before it opens.
 */
public final class OtherLoginMethodClickListener implements View.OnClickListener {
    public final LoginVCActivity activity;

    public OtherLoginMethodClickListener(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginVCActivity loginVCActivity = this.activity;
        StatisticsReporter.INSTANCE.reportLoginMethodGuide("2");
        OtherLoginMethodDlg otherLoginMethodDlg = new OtherLoginMethodDlg(loginVCActivity);
        // All three actions are set before show() so every dialog button already has a handler.
        otherLoginMethodDlg.onFbLoginClick = new LoginVCOtherLoginAction(loginVCActivity);
        otherLoginMethodDlg.onGoogleLoginClick = new LoginVCAltOtherLoginAction(loginVCActivity);
        otherLoginMethodDlg.onOtherClick = new LoginVCFeedbackAction(loginVCActivity);
        otherLoginMethodDlg.show();
    }
}
