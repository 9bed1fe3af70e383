/*
 * Confirm button of the account deletion dialog; it closes the dialog and then runs the dialog's
 * stored callback.
 */
package app.setting.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// dialog 确定
public final class DialogConfirmClickListener implements View.OnClickListener {
    public final DeleteAccountDialog dialog;

    public DialogConfirmClickListener(DeleteAccountDialog deleteAccountDialog) {
        this.dialog = deleteAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismissing happens first, so the callback runs after the dialog is gone; a null callback
        // leaves just the dismissal.
        dialog.dismiss();
        Function0<Unit> onConfirm = dialog.getDismissListener();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }
}
