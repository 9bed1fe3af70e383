/*
 * Forwards a tap on a guild apply entry in the chat list to the adapter's action listener. It
 * passes along the message and apply bean captured when the row was bound.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean;
import com.obnotro.vc.func.chat.ChatContentAdapter;
import app.im.model.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class TeamYayaApplyClickListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;
    public final TeamYayaGuildApplyBean bean;
    public final BaseMessage message;

    public TeamYayaApplyClickListener(ChatContentAdapter chatContentAdapter, BaseMessage baseMessage, TeamYayaGuildApplyBean teamYayaGuildApplyBean) {
        this.adapter = chatContentAdapter;
        this.message = baseMessage;
        this.bean = teamYayaGuildApplyBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(message, "$curMessage");
        Intrinsics.checkNotNullParameter(bean, "$bean");
        // The listener is read on each tap. A null listener makes the tap do nothing.
        ChatContentAdapter.ChatActionListener chatActionListener = adapter.listener;
        if (chatActionListener != null) {
            // The stored message is cast to CustomMessage here. A BaseMessage of any other type
            // throws ClassCastException on tap.
            chatActionListener.onGuildApplyClick((CustomMessage) message, bean, false);
        }
    }
}
