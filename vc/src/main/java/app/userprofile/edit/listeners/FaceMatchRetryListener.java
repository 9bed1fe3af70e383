/*
 * Handles the retry button of the face-match result dialog: dismisses the dialog first, then runs
 * its confirm callback if one is set.
 */
package app.userprofile.edit.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.edit.FaceMatchResultDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceMatchRetryListener implements View.OnClickListener {
    public final FaceMatchResultDialog dialog;

    public FaceMatchRetryListener(FaceMatchResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Because dismissal comes first, the retry callback runs with the dialog already closed; a
        // null callback leaves only the dismissal.
        dialog.dismiss();
        Function0<Unit> onRetry = dialog.getOnConfirmListener();
        if (onRetry != null) {
            onRetry.invoke();
        }
    }
}
