/*
 * Handles the confirm button of an InterestsDialog: it closes the dialog, then hands the dialog's
 * selectedInterests to its onConfirmListener when one is set; with no listener the click only
 * dismisses.
 */
package app.userprofile.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.dialog.InterestsDialog;

import kotlin.jvm.functions.Function1;

public final class InterestsConfirmListener implements View.OnClickListener {
    public final InterestsDialog dialog;

    public InterestsConfirmListener(InterestsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        InterestsDialog dialog = this.dialog;
        dialog.dismiss();
        Function1 listener = dialog.onConfirmListener;
        if (listener != null) {
            listener.invoke(dialog.selectedInterests);
        }
    }
}
