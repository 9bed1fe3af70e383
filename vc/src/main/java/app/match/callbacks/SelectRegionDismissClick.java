package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.SelectRegionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the dismiss button in the region selection dialog.
 *
 * <p>Triggers the confirm callback, if set, and closes the dialog.
 */
public final class SelectRegionDismissClick implements View.OnClickListener {

    public final SelectRegionDialog dialog;

    /**
     * Creates dismiss button click handler.
     *
     * @param dialog SelectRegionDialog instance
     */
    public SelectRegionDismissClick(SelectRegionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles dismiss button click.
     *
     * @param view Clicked view
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        // The callback is optional; a null callback still lets the dialog close.
        Function0<Unit> function0 = dialog.getOnConfirmCallback();
        if (function0 != null) {
            function0.invoke();
        }

        // Dismissal follows the callback, so the callback runs while the dialog is still showing.
        dialog.dismiss();
    }
}
