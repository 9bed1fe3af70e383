/*
 * Click handler that hands its message to the adapter's action listener as a gift to show, through
 * onGiftShow.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import app.im.model.BaseMessage;

public final class CustomActionClickListener implements View.OnClickListener {
   public final ChatContentAdapter adapter;
   public final BaseMessage customMessage;

   public CustomActionClickListener(ChatContentAdapter adapter, BaseMessage customMessage) {
      this.adapter = adapter;
      this.customMessage = customMessage;
   }

   @Override
   public final void onClick(View view) {

      ChatContentAdapter.ChatActionListener listener = adapter.listener;

      if (listener != null) {
         // The field is typed BaseMessage but the callback takes a CustomMessage. Another message
         // type throws ClassCastException here, and only when a listener is set.
         CustomMessage customMessage = (CustomMessage) this.customMessage;
         listener.onGiftShow(customMessage);
      }
   }
}
