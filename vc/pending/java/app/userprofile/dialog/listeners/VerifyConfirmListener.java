/*
 * Handles the confirm button of a VerifyDialog by dismissing it first and then running its
 * onConfirm callback, if one is set, so the callback runs after the dialog has closed.
 */
package app.userprofile.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.dialog.VerifyDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyConfirmListener implements View.OnClickListener {
    public final VerifyDialog dialog;

    public VerifyConfirmListener(VerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        VerifyDialog dialog = this.dialog;
        dialog.dismiss();
        Function0<Unit> onConfirm = dialog.onConfirm;
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }
}
