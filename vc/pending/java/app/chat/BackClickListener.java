/*
 * Makes a tap on its view act like the system back key by calling the chat activity's
 * onBackPressed.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.ChatActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public BackClickListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
