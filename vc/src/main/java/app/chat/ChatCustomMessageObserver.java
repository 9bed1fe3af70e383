/*
 * Handles each message emitted to the chat screen: it adds the message to the view model and
 * scrolls the list to the bottom. For a custom message whose agora data carries the instruction
 * "request", it also refreshes the follow view from the stored follow-tip preference.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.im.bean.message.custom.AgoreBean;
import com.obnotro.im.bean.message.custom.BaseCustomBean;
import com.obnotro.im.bean.message.custom.CustomMessage;
import com.obnotro.vc.func.chat.ChatActivity;

import app.im.model.BaseMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ChatCustomMessageObserver implements Observer {
   public final ChatActivity activity;

   public ChatCustomMessageObserver(ChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      BaseMessage message = (BaseMessage) value;
      activity.getViewModel().addMessage(message);
      // The scroll follows the add, so the new message is already in the list when it runs.
      activity.getBinding().rvChat.scrollToBottom();
      if (message instanceof CustomMessage) {
         BaseCustomBean<AgoreBean> agoraBean = ((CustomMessage) message).getAgoraBean();
         AgoreBean data;
         String inst;
         // Either the bean or its data can be null. Both cases leave inst null, which fails the
         // "request" comparison without an exception.
         if (agoraBean != null && (data = agoraBean.getData()) != null) {
            inst = data.getInst();
         } else {
            inst = null;
         }
         if (Intrinsics.areEqual(inst, "request")) {
            // The preference is read through the activity's delegate table at index 1.
            activity.updateFollowView((Boolean) activity.followTipPref.getValue(ChatActivity.propertyDelegates[1]));
         }
      }
   }
}
