/*
 * Decline button of a guild-invite chat message: it calls the adapter listener's
 * onGuildInviteClick with the message, the invite bean and false.
 */
package app.chat;

import android.view.View;

import app.im.model.BaseMessage;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.im.bean.message.custom.TeamYayaGuildInviteBean;
import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class TeamYayaInviteDeclineListener implements View.OnClickListener {
    public final ChatContentAdapter adapter;
    public final BaseMessage message;
    public final TeamYayaGuildInviteBean inviteBean;

    public TeamYayaInviteDeclineListener(ChatContentAdapter adapter, BaseMessage message, TeamYayaGuildInviteBean inviteBean) {
        this.adapter = adapter;
        this.message = message;
        this.inviteBean = inviteBean;
    }

    @Override
    public final void onClick(View view) {
        ChatContentAdapter.ChatActionListener listener = adapter.listener;
        if (listener != null) {
            // The accept listener calls this same method with true, so the boolean alone tells the
            // two apart. A null listener makes the tap a no-op.
            listener.onGuildInviteClick((CustomMessage) message, inviteBean, false);
        }
    }
}
