/*
 * Click handler that passes its message to the adapter's action listener through onGiftReceive,
 * skipping the call when no listener is set.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import app.im.model.BaseMessage;

public final class CustomAltActionClickListener implements View.OnClickListener {
   public final ChatContentAdapter adapter;
   public final BaseMessage customMessage;

   public CustomAltActionClickListener(ChatContentAdapter adapter, BaseMessage customMessage) {
      this.adapter = adapter;
      this.customMessage = customMessage;
   }

   @Override
   public final void onClick(View view) {


      ChatContentAdapter.ChatActionListener actionListener = adapter.listener;

      if (actionListener != null) {
         // The stored BaseMessage is cast to CustomMessage at click time, so a wrong message type
         // only fails once it is clicked with a listener present.
         actionListener.onGiftReceive((CustomMessage)customMessage);
      }
   }
}
