/*
 * Forwards a tap on a custom chat message to the adapter's ChatActionListener as a gift-show
 * request. The message captured at construction is cast to CustomMessage. When no listener is set,
 * the tap is ignored.
 */
package app.chat;

import android.view.View;

import app.im.model.BaseMessage;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class CustomMessageClickListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;
    public final BaseMessage message;

    public CustomMessageClickListener(ChatContentAdapter chatContentAdapter, BaseMessage baseMessage) {
        adapter = chatContentAdapter;
        message = baseMessage;
    }

    @Override
    public final void onClick(View view) {
        ChatContentAdapter.ChatActionListener listener = adapter.listener;
        if (listener != null) {
            // The cast throws ClassCastException if the message is not a CustomMessage.
            listener.onGiftShow((CustomMessage) message);
        }
    }
}
