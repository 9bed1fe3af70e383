/*
 * Dismiss listener that sets the manager's recording dialog reference to null once the dialog
 * closes, whatever caused the dismissal.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

public final class ClearDialogRefOnDismissListener implements DialogInterface.OnDismissListener {
    public final ScreenGuardManager manager;

    public ClearDialogRefOnDismissListener(ScreenGuardManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        manager.setRecordingDialog(null);
    }
}
