/*
 * Closes the birthday dialog when its cancel button is tapped, without invoking
 * onBirthdaySelected, so no date reaches the register screen.
 */
package app.register;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.obnotro.vc.func.register.RegisterBirthdayDlg;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayDialogCancelClickListener implements View.OnClickListener {
    public final RegisterBirthdayDlg dialog;

    public BirthdayDialogCancelClickListener(RegisterBirthdayDlg registerBirthdayDlg) {
        this.dialog = registerBirthdayDlg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only dismiss() is needed here, so the dialog is held through its AppCompatDialog
        // supertype.
        AppCompatDialog registerBirthdayDlg = this.dialog;
        int defaultStyle = RegisterBirthdayDlg.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(registerBirthdayDlg, "this$0");
        registerBirthdayDlg.dismiss();
    }
}
