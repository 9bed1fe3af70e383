/*
 * Button handler for the exit tips dialog: it dismisses the dialog, then runs the dialog's cancel
 * callback if one is set.
 */
package app.main.listener;

import android.view.View;

import com.obnotro.vc.func.main.ExitTipsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitTipsClickListener implements View.OnClickListener {
    public final ExitTipsDialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog is closed even when no cancel callback is set.
        dialog.dismiss();
        Function0<Unit> onConfirmClick = dialog.getOnCancelCallback();
        if (onConfirmClick != null) {
            onConfirmClick.invoke();
        }
    }

    public ExitTipsClickListener(ExitTipsDialog exitTipsDialog) {
        this.dialog = exitTipsDialog;
    }
}
