/*
 * Confirm button handler for the account-expired dialog: it dismisses the dialog first, then runs
 * its confirm callback if one is set.
 */
package app.main.listener;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackClickListener implements View.OnClickListener {
    public final AccountExpiredDialog dialog;

    @Override
    public final void onClick(View view) {
        // Dismissing before the callback means the callback runs after the dialog has closed.
        dialog.dismiss();
        Function0<Unit> onConfirmClick = dialog.getOnConfirm();
        if (onConfirmClick != null) {
            onConfirmClick.invoke();
        }
    }

    public DismissCallbackClickListener(AccountExpiredDialog accountExpiredDialog) {
        this.dialog = accountExpiredDialog;
    }
}
