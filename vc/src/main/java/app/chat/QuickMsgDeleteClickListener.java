/*
 * Handles the tap on a quick message entry's delete control. On the entry with id -1 it opens edit
 * mode, and on any other entry it deletes that entry from the database by id.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.database.UserDatabase;
import com.obnotro.vc.func.chat.QuickMsgDialog;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgDeleteClickListener implements View.OnClickListener {
    public final QuickMsgDialog dialog;
    public final QuickMsg quickMsg;

    public QuickMsgDeleteClickListener(QuickMsg quickMsg, QuickMsgDialog quickMsgDialog) {
        this.quickMsg = quickMsg;
        this.dialog = quickMsgDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(quickMsg, "$quickMsg");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // An id of -1 never reaches deleteById. That entry switches the dialog into edit mode
        // instead.
        if (quickMsg.getId() == -1) {
            dialog.setEditing(true);
            dialog.updateEditMode();
            return;
        }
        // Deleting leaves the dialog's edit state and visibility unchanged.
        UserDatabase.Companion.quickMsgDao().deleteById(quickMsg.getId());
    }
}
