/*
 * Receives a page of older chat messages and puts them in front of the adapter's list. An empty
 * page instead marks the list as having no more history, and either way the list's loading state
 * ends.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import java.util.List;

public final class ChatMessageListObserver implements Observer {
   public final ChatActivity activity;

   public ChatMessageListObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      List list = (List) value;
      // An empty page means there is no older history left to load
      if (list.isEmpty()) {
         activity.getBinding().rvChat.setNoMore(true);
      } else {
         ChatContentAdapter adapter = activity.contentAdapter;
         if (adapter != null) {
            // Inserting at index 0 and notifying the range from 0 keeps existing rows intact; a
            // page of 20 moves the old first row to position 20.
            adapter.messages.addAll(0, list);
            adapter.notifyItemRangeInserted(0, list.size());
         }
      }
      // Reached on both branches and also when no adapter exists, so loading is always cleared.
      activity.getBinding().rvChat.setInLoading(false);
   }
}
