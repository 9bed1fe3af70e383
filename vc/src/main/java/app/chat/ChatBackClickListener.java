/*
 * Routes a tap on the chat screen's back control through the activity's normal back handling.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatBackClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatActivity.Companion launcher = ChatActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Using onBackPressed rather than finish keeps any back handling the activity overrides.
        activity.onBackPressed();
    }
}
