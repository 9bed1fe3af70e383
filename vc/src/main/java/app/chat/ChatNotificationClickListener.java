/*
 * Closes the chat notification banner when its close icon is tapped.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.ChatActivity;
import app.im.message.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatNotificationClickListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // CommonUtils.hideChatNotification does the hiding, the same call the delayed hide task
        // makes.
        CommonUtils.hideChatNotification(activity);
    }
}
