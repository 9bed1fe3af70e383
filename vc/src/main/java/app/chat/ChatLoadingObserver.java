/*
 * Shows or hides the chat screen's loading indicator as the observed Boolean changes.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLoadingObserver implements Observer {
    public final ChatActivity activity;

    public ChatLoadingObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ChatActivity.Companion launcher = ChatActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value fails this check, so neither showLoading nor dismissLoading runs for it.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            activity.showLoading();
        } else {
            activity.dismissLoading();
        }
    }
}
