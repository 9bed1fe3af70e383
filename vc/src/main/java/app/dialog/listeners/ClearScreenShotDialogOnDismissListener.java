/*
 * Dismiss listener that sets the manager's screenshot dialog reference to null once the dialog
 * closes, whatever caused the dismissal.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

public final class ClearScreenShotDialogOnDismissListener implements DialogInterface.OnDismissListener {
    public final ScreenGuardManager manager;

    public ClearScreenShotDialogOnDismissListener(ScreenGuardManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        manager.setScreenshotDialog(null);
    }
}
