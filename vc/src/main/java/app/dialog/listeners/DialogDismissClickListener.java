/*
 * Handles a click on the screen-recording tips dialog: invokes the dialog's dismiss action when
 * set, then dismisses the dialog.
 */
package app.dialog.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ScreenRecordingTipsDialog dialog;

    public DialogDismissClickListener(ScreenRecordingTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The action is fetched on each click, so one set after this listener was built is still
        // used; null skips straight to dismissal.
        Function0<Unit> onConfirm = dialog.getOnDismissAction();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        dialog.dismiss();
    }
}
