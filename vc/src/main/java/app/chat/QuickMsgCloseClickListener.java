/*
 * Handles the quick message dialog's close control in two steps: while editing, it leaves edit
 * mode, and otherwise it closes the dialog.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.QuickMsgDialog;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgCloseClickListener implements View.OnClickListener {
    public final QuickMsgDialog dialog;

    public QuickMsgCloseClickListener(QuickMsgDialog quickMsgDialog) {
        this.dialog = quickMsgDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The first tap during editing only returns to the list view. Closing takes a second tap.
        if (dialog.getEditing()) {
            dialog.setEditing(false);
            dialog.updateEditMode();
            return;
        }
        dialog.dismiss();
    }
}
