/*
 * Turns a tap on a guild-application message into an onGuildApplyClick call on the adapter's
 * listener. The call passes the message, its TeamYayaGuildApplyBean and true.
 */
package app.chat;

import android.view.View;

import app.im.model.BaseMessage;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.im.bean.message.custom.TeamYayaGuildApplyBean;
import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class TeamYayaApplyListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;
    public final BaseMessage message;
    public final TeamYayaGuildApplyBean applyBean;

    public TeamYayaApplyListener(ChatContentAdapter adapter, BaseMessage message, TeamYayaGuildApplyBean applyBean) {
        this.adapter = adapter;
        this.message = message;
        this.applyBean = applyBean;
    }

    @Override
    public final void onClick(View view) {
        // With no listener set the tap does nothing, and a message that is not a CustomMessage
        // makes the cast throw.
        ChatContentAdapter.ChatActionListener listener = adapter.listener;
        if (listener != null) {
            listener.onGuildApplyClick((CustomMessage) message, applyBean, true);
        }
    }
}
