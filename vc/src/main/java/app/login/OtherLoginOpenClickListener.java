/*
 * Click handler on the phone login screen. It reports a login-method guide event with value "1",
 * then builds an OtherLoginMethodDlg, binds its three callbacks to actions holding this phone
 * activity, and shows it.
 */
package app.login;

import android.view.View;

import com.obnotro.vc.func.login.LoginPhoneActivity;
import com.obnotro.vc.func.login.OtherLoginMethodDlg;

import app.statistics.StatisticsReporter;

import kotlin.jvm.internal.Intrinsics;

public final class OtherLoginOpenClickListener implements View.OnClickListener {
    public final LoginPhoneActivity activity;

    public OtherLoginOpenClickListener(LoginPhoneActivity loginPhoneActivity) {
        this.activity = loginPhoneActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultInt = LoginPhoneActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        StatisticsReporter.INSTANCE.reportLoginMethodGuide("1");
        OtherLoginMethodDlg otherLoginMethodDlg = new OtherLoginMethodDlg(activity);
        // All three callbacks are set before show(), so each button in the dialog has its action
        // by the time the dialog appears. A new dialog is created on every click.
        otherLoginMethodDlg.onFbLoginClick = new LoginPhoneOtherLoginAction(activity);
        otherLoginMethodDlg.onGoogleLoginClick = new LoginPhoneAltOtherLoginAction(activity);
        otherLoginMethodDlg.onOtherClick = new LoginPhoneFeedbackAction(activity);
        otherLoginMethodDlg.show();
    }
}
