/*
 * Dismiss listener that sets the manager's window-secure dialog reference to null once the dialog
 * closes, whatever caused the dismissal.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

public final class ClearDialogOnDismissListener implements DialogInterface.OnDismissListener {
    public final ScreenGuardManager manager;

    public ClearDialogOnDismissListener(ScreenGuardManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        manager.setWindowSecureDialog(null);
    }
}
