package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchPermissionDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the secondary button click in the match permission dialog.
 *
 * <p>Dismisses the dialog and triggers the cancel callback.
 */
public final class MatchPermissionSecondaryClick implements View.OnClickListener {

    public final MatchPermissionDialog dialog;

    /**
     * Creates secondary button click handler.
     *
     * @param dialog MatchPermissionDialog instance
     */
    public MatchPermissionSecondaryClick(MatchPermissionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles secondary button click.
     *
     * @param view Clicked view
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Dismissal happens first, as with the primary button.
        dialog.dismiss();
        // onCancel is called without a null check, so it must be set before the click.
        dialog.getOnCancel().invoke();
    }
}
