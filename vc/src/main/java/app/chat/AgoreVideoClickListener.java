/*
 * Forwards a tap on a chat item's video-call control to the adapter's ChatActionListener.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.ChatContentAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AgoreVideoClickListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;

    public AgoreVideoClickListener(ChatContentAdapter chatContentAdapter) {
        this.adapter = chatContentAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ChatContentAdapter.ChatActionListener chatActionListener = adapter.listener;
        // The listener is read at tap time, not at construction, so a listener set later still
        // gets the call. With none set, the tap does nothing.
        if (chatActionListener != null) {
            chatActionListener.onVideoCallClick();
        }
    }
}
