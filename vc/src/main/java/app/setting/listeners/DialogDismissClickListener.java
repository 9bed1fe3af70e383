/*
 * Cancel button of the account deletion dialog; it closes the dialog without running the stored
 * callback.
 */
package app.setting.listeners;

import android.view.View;

// dialog 取消
public final class DialogDismissClickListener implements View.OnClickListener {
    public final DeleteAccountDialog dialog;

    public DialogDismissClickListener(DeleteAccountDialog deleteAccountDialog) {
        this.dialog = deleteAccountDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
