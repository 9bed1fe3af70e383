/*
 * Handles a click on the window-secure dialog's confirm action: runs the dialog's onConfirm
 * callback when one is set, then dismisses the dialog.
 */
package app.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.windowsecure.WindowSecureDlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowSecureConfirmListener implements View.OnClickListener {
    public final WindowSecureDlg dialog;

    public WindowSecureConfirmListener(WindowSecureDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WindowSecureDlg dialog = this.dialog;
        Function0<Unit> onConfirm = dialog.onConfirm;
        // The callback runs before dismiss, so the dialog is still showing when it runs; a null
        // onConfirm goes straight to dismissal.
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        dialog.dismiss();
    }
}
