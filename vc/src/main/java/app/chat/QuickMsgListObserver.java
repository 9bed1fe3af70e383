/*
 * Keeps the quick message dialog's adapter list in step with each emitted list of saved messages,
 * replacing the contents wholesale and then redrawing every row.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.QuickMsgDialog;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that refills the quick message dialog list from saved messages.
 */
public final class QuickMsgListObserver implements Observer {
    public final QuickMsgDialog dialog;

    public QuickMsgListObserver(QuickMsgDialog quickMsgDialog) {
        this.dialog = quickMsgDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        QuickMsgDialog.QuickMsgAdapter quickMsgAdapter = dialog.getAdapter();
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Objects.requireNonNull(quickMsgAdapter);
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing first means each emission must be the full saved set, since a partial list
        // would drop rows.
        quickMsgAdapter.getMList().clear();
        quickMsgAdapter.getMList().addAll(list);
        // Fewer than 10 saved messages: append the "add" entry
        if (list.size() < 10) {
            // With 9 saved messages the adapter holds 10 rows, ending with the add entry; with 10
            // saved, no add entry is shown.
            quickMsgAdapter.getMList().add(dialog.getAddMsg());
        }
        quickMsgAdapter.notifyDataSetChanged();
    }
}
