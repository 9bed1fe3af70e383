/*
 * Handles the confirm button of EditExitDialog: it dismisses the dialog, then runs the onConfirm
 * callback from getOnConfirm if one is set, so the callback runs with the dialog already closed.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditExitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogConfirmListener implements View.OnClickListener {
    public final EditExitDialog dialog;

    public ExitDialogConfirmListener(EditExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        Function0<Unit> onConfirm = dialog.getOnConfirm();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }
}
