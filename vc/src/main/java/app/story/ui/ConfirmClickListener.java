/*
 * Click listener for the delete-tips dialog's confirm action: runs the dialog's onConfirm
 * callback, if one is set, then dismisses the dialog.
 */
package app.story.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final DeleteStoryTipsDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> function0 = dialog.onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        // Dismissal happens whether or not a callback was set, and only after the callback
        // returns.
        dialog.dismiss();
    }

    public ConfirmClickListener(DeleteStoryTipsDialog deleteStoryTipsDialog) {
        this.dialog = deleteStoryTipsDialog;
    }
}
