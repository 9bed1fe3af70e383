/*
 * Replaces the chat list's contents with each emitted message list. It also re-enables the input
 * view and ends the pull-to-refresh state.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessagesObserver implements Observer {
    public final ChatActivity activity;

    public ChatMessagesObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ChatActivity.Companion launcher = ChatActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Input is re-enabled on every emission, even an empty list, so a finished load always
        // unlocks typing.
        activity.getBinding().inputView.setEnabled(true);
        ChatContentAdapter chatContentAdapter = activity.contentAdapter;
        // The adapter may not exist yet. In that case the list is dropped, and later emissions
        // fill the adapter once it is set.
        if (chatContentAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "messages");
            // The adapter's list is cleared and then refilled, so it holds exactly the emitted
            // messages. For example, 5 shown and 3 emitted leaves 3, not 8.
            chatContentAdapter.messages.clear();
            chatContentAdapter.messages.addAll(list);
            chatContentAdapter.notifyDataSetChanged();
        }
        // finishRefresh is called even when the adapter is null, so
        // the spinner never stays stuck.
        activity.getBinding().refreshLayout.finishRefresh();
    }
}
