/*
 * Empties the quick message edit field when the clear control is tapped.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.databinding.DialogQuickMsgBinding;
import com.obnotro.vc.func.chat.QuickMsgDialog;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgClearClickListener implements View.OnClickListener {
    public final QuickMsgDialog dialog;

    public QuickMsgClearClickListener(QuickMsgDialog quickMsgDialog) {
        this.dialog = quickMsgDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogQuickMsgBinding dialogQuickMsgBinding = dialog.getBinding();
        if (dialogQuickMsgBinding != null) {
            // Only the text field changes. Edit mode and stored messages are left alone.
            dialogQuickMsgBinding.etQuickMsg.setText("");
        } else {
            // A missing binding throws UninitializedPropertyAccessException instead of silently
            // doing nothing.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
