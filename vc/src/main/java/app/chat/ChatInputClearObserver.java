/*
 * Clears the chat input box whenever the observed message stream emits.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.ChatActivity;
import app.im.model.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ChatInputClearObserver implements Observer {
    public final ChatActivity activity;

    public ChatInputClearObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseMessage baseMessage = (BaseMessage) obj;
        ChatActivity.Companion launcher = ChatActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The emitted message itself is never read. Any emission, even a repeated one, empties the
        // text field.
        activity.getBinding().inputView.getEditText().setText("");
    }
}
