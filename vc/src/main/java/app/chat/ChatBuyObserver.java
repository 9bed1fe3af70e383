/*
 * Observes purchase triggers from the chat screen and opens the buy dialog activity with the
 * emitted string and the chat partner's uid.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.pay.BuyDialogActivity;
import com.obnotro.vc.func.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBuyObserver implements Observer {
    public final ChatActivity activity;

    public ChatBuyObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        ChatActivity.Companion launcher = ChatActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BuyDialogActivity.Companion companion = BuyDialogActivity.Companion;
        // A null emission fails here with a null check, before any activity is started.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // Only the emitted string and activity.uid change from call to call. The four boolean
        // flags are fixed for every start made from this observer.
        companion.start(activity, str, false, false, true, false, activity.uid);
    }
}
