/*
 * Sends the tapped quick message through the dialog's view model and then closes the dialog.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.func.chat.QuickMsgDialog;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgSendClickListener implements View.OnClickListener {
    public final QuickMsgDialog dialog;
    public final QuickMsg quickMsg;

    public QuickMsgSendClickListener(QuickMsg quickMsg, QuickMsgDialog quickMsgDialog) {
        this.quickMsg = quickMsg;
        this.dialog = quickMsgDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(quickMsg, "$quickMsg");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The entry with id -1 is skipped: tapping it neither sends anything nor closes the
        // dialog.
        if (quickMsg.getId() != -1) {
            dialog.getViewModel().sendQuickMsg(quickMsg);
            // The message is handed to the view model before the dialog closes, so the send does
            // not depend on the dialog staying open.
            dialog.dismiss();
        }
    }
}
