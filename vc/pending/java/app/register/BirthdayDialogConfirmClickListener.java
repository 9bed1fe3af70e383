/*
 * When the confirm button is tapped, hands the birthday dialog's selectedDate to its
 * onBirthdaySelected callback, then dismisses the dialog.
 */
package app.register;

import android.view.View;

import com.obnotro.vc.func.register.RegisterBirthdayDlg;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdayDialogConfirmClickListener implements View.OnClickListener {
    public final RegisterBirthdayDlg dialog;

    public BirthdayDialogConfirmClickListener(RegisterBirthdayDlg registerBirthdayDlg) {
        this.dialog = registerBirthdayDlg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterBirthdayDlg registerBirthdayDlg = this.dialog;
        int defaultStyle = RegisterBirthdayDlg.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(registerBirthdayDlg, "this$0");
        // With no callback set, the date is dropped and the dialog still closes. The value passed
        // is whatever selectedDate holds at the moment of the tap.
        Function1 onBirthdaySelected = registerBirthdayDlg.onBirthdaySelected;
        if (onBirthdaySelected != null) {
            onBirthdaySelected.invoke(registerBirthdayDlg.selectedDate);
        }
        registerBirthdayDlg.dismiss();
    }
}
