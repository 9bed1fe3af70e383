/*
 * Confirm button handler for the kicked-offline dialog: it dismisses the dialog first, then runs
 * its confirm callback if one is set.
 */
package app.main.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCallbackClickListener implements View.OnClickListener {
    public final KickedOfflineDialog dialog;

    @Override
    public final void onClick(View view) {
        // Dismissing before the callback means the callback runs after the dialog has closed.
        dialog.dismiss();
        Function0<Unit> onConfirmClick = dialog.getOnConfirm();
        if (onConfirmClick != null) {
            onConfirmClick.invoke();
        }
    }

    public DialogCallbackClickListener(KickedOfflineDialog kickedOfflineDialog) {
        this.dialog = kickedOfflineDialog;
    }
}
