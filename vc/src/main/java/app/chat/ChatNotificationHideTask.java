/*
 * Hides the chat notification banner when posted to run later, as the delayed auto-hide.
 */
package app.chat;

import com.obnotro.vc.func.chat.ChatActivity;
import app.im.message.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ChatNotificationHideTask implements Runnable {
    public final ChatActivity activity;

    public ChatNotificationHideTask(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "$this_showChatNotificationAnim");
        // This runs whether or not the user already closed the banner by hand.
        CommonUtils.hideChatNotification(activity);
    }
}
