/*
 * Reports a login-method guide statistic, then opens a dialog of other login methods. The dialog's
 * Facebook, Google and other buttons are wired to actions that are bound to this activity.
 */
package app.login;

import android.view.View;

import com.obnotro.vc.func.login.LoginVCActivity;
import com.obnotro.vc.func.login.OtherLoginMethodDlg;

import app.statistics.StatisticsReporter;

public final class OtherLoginMethodClickListener implements View.OnClickListener {
    public final LoginVCActivity activity;

    public OtherLoginMethodClickListener(LoginVCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatisticsReporter.INSTANCE.reportLoginMethodGuide("2");
        OtherLoginMethodDlg otherLoginMethodDlg = new OtherLoginMethodDlg(activity);
        otherLoginMethodDlg.onFbLoginClick = new LoginVCOtherLoginAction(activity);
        otherLoginMethodDlg.onGoogleLoginClick = new LoginVCAltOtherLoginAction(activity);
        otherLoginMethodDlg.onOtherClick = new LoginVCFeedbackAction(activity);
        // All three callbacks are assigned before show, so each one is in place by the time the
        // user can tap a button.
        otherLoginMethodDlg.show();
    }
}
