/*
 * Click handler for the "other" option of OtherLoginMethodDlg. It runs the dialog's onOtherClick
 * callback when one is set, then dismisses the dialog.
 */
package app.login;

import android.view.View;

import com.obnotro.vc.func.login.OtherLoginMethodDlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OtherLoginCallbackClickListener implements View.OnClickListener {
    public final OtherLoginMethodDlg dialog;

    public OtherLoginCallbackClickListener(OtherLoginMethodDlg otherLoginMethodDlg) {
        this.dialog = otherLoginMethodDlg;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = OtherLoginMethodDlg.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> function0 = dialog.onOtherClick;
        // The callback is optional; with none assigned, the click only closes the dialog.
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing.
        dialog.dismiss();
    }
}
