/*
 * Forwards each changed message from observed data to the chat adapter so its row is redrawn, and
 * does nothing while the activity has no adapter.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import app.im.model.BaseMessage;

public final class ChatMessageUpdateObserver implements Observer {
   public final ChatActivity activity;

   public ChatMessageUpdateObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // The observed value must be a BaseMessage; any other type throws ClassCastException here.
      BaseMessage message = (BaseMessage) value;
      ChatContentAdapter adapter = this.activity.contentAdapter;
      if (adapter != null) {
         adapter.updateMessage(message);
      }
   }
}
