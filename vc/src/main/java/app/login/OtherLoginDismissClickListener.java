/*
 * Click handler that only closes an OtherLoginMethodDlg when its view is tapped; it holds nothing
 * but the dialog it was built with.
 */
package app.login;

import android.view.View;

import com.obnotro.vc.func.login.OtherLoginMethodDlg;

import kotlin.jvm.internal.Intrinsics;

public final class OtherLoginDismissClickListener implements View.OnClickListener {
    public final OtherLoginMethodDlg dialog;

    public OtherLoginDismissClickListener(OtherLoginMethodDlg otherLoginMethodDlg) {
        this.dialog = otherLoginMethodDlg;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = OtherLoginMethodDlg.DEFAULT_MODE;
        // Fails before dismissing if the dialog reference is null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only closes the dialog; it runs none of the dialog's callbacks.
        dialog.dismiss();
    }
}
