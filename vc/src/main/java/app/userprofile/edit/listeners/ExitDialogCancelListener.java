/*
 * Handles the cancel button of EditExitDialog: the dialog is dismissed before its optional
 * onCancel callback runs, and a null callback leaves dismissal as the only effect.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.EditExitDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitDialogCancelListener implements View.OnClickListener {
    public final EditExitDialog dialog;

    public ExitDialogCancelListener(EditExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        Function0<Unit> onCancel = dialog.getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
    }
}
