package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchPermissionDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a button click in the match permission dialog.
 *
 * <p>Dismisses the dialog and triggers the request callback.
 */
public final class MatchPermissionPrimaryClick implements View.OnClickListener {

    public final MatchPermissionDialog dialog;

    /**
     * Creates primary button click handler.
     *
     * @param dialog MatchPermissionDialog instance
     */
    public MatchPermissionPrimaryClick(MatchPermissionDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles primary button click.
     *
     * @param view Clicked view
     */
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dialog is dismissed before the callback runs, so the callback can open another
        // screen without the dialog on top.
        dialog.dismiss();
        // onRequest is called without a null check, so it must be set.
        dialog.getOnRequest().invoke();
    }
}
