/*
 * Re-sends a chat message when its view is tapped. It holds the view holder, the adapter and the
 * message captured when the listener was built, and passes that message to the adapter's action
 * listener.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.ChatContentAdapter;
import app.im.model.BaseMessage;
import app.image.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BaseChatClickListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;
    public final ChatContentAdapter.BaseChatViewHolder holder;
    public final BaseMessage message;

    public BaseChatClickListener(ChatContentAdapter.BaseChatViewHolder baseChatViewHolder, ChatContentAdapter chatContentAdapter, BaseMessage baseMessage) {
        this.holder = baseChatViewHolder;
        this.adapter = chatContentAdapter;
        this.message = baseMessage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(message, "$curMessage");
        // isFastClick is keyed on the holder, so taps that come too close together on the same row
        // are dropped and the message is not sent twice.
        if (!ViewUtils.isFastClick(holder)) {
            ChatContentAdapter.ChatActionListener chatActionListener = adapter.listener;
            if (chatActionListener != null) {
                // This sends the message captured at construction. If the row is rebound to
                // another message, a new listener must be set, or the old message is sent.
                chatActionListener.onMessageSend(message);
            }
        }
    }
}
