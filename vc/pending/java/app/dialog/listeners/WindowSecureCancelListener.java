/*
 * Handles a click on the window-secure dialog's cancel action: runs the dialog's onCancel callback
 * when one is set, then dismisses the dialog.
 */
package app.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.windowsecure.WindowSecureDlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WindowSecureCancelListener implements View.OnClickListener {
    public final WindowSecureDlg dialog;

    public WindowSecureCancelListener(WindowSecureDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WindowSecureDlg dialog = this.dialog;
        Function0<Unit> onCancel = dialog.onCancel;
        // The callback runs before dismiss, so the dialog is still showing when it runs; a null
        // onCancel goes straight to dismissal.
        if (onCancel != null) {
            onCancel.invoke();
        }
        dialog.dismiss();
    }
}
