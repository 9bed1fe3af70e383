/*
 * Saves the text typed in the quick message dialog as a new quick message. It then leaves edit
 * mode and refreshes the dialog.
 */
package app.chat;

import android.text.TextUtils;
import android.view.View;

import com.obnotro.vc.bean.QuickMsg;
import com.obnotro.vc.database.UserDatabase;
import com.obnotro.vc.databinding.DialogQuickMsgBinding;
import com.obnotro.vc.func.chat.QuickMsgDialog;
import app.statistics.StatisticsReporter;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMsgAddClickListener implements View.OnClickListener {
    public final QuickMsgDialog dialog;

    public QuickMsgAddClickListener(QuickMsgDialog quickMsgDialog) {
        this.dialog = quickMsgDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        DialogQuickMsgBinding dialogQuickMsgBinding = dialog.getBinding();
        if (dialogQuickMsgBinding != null) {
            String content = dialogQuickMsgBinding.etQuickMsg.getText().toString();
            // Empty input is ignored: no report, no insert, and the dialog stays in edit mode.
            if (!TextUtils.isEmpty(content)) {
                // Only the event name is passed. All six other arguments are null.
                StatisticsReporter.INSTANCE.reportWithDefaults("t000_quickmsg_add", null, null, null, null, null, null);
                QuickMsg quickMsg = new QuickMsg(0, content);
                // The insert runs straight from the click handler, so it runs on the main thread.
                UserDatabase.Companion.quickMsgDao().insert(quickMsg);
                // setEditing(false) must come before updateEditMode, which refreshes the dialog
                // from the flag.
                dialog.setEditing(false);
                dialog.updateEditMode();
                return;
            }
            return;
        }
        // With no binding, this throws UninitializedPropertyAccessException. The throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
