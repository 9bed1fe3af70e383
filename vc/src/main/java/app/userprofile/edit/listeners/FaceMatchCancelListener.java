/*
 * Handles the cancel button of the face-match result dialog: dismisses the dialog first, then runs
 * its cancel callback if one is set.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.FaceMatchResultDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceMatchCancelListener implements View.OnClickListener {
    public final FaceMatchResultDialog dialog;

    public FaceMatchCancelListener(FaceMatchResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because dismissal comes first, the callback runs with the dialog already closed and can
        // open new UI without the dialog on top.
        dialog.dismiss();
        Function0<Unit> onCancel = dialog.getOnCancelListener();
        if (onCancel != null) {
            onCancel.invoke();
        }
    }
}
