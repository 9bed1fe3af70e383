/*
 * Click handler that forwards its file message to the adapter's action listener through
 * onGiftFileShow.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class FileMessageHandlerClickListener implements View.OnClickListener {
   public final ChatContentAdapter adapter;
   public final FileMessage fileMessage;

   public FileMessageHandlerClickListener(ChatContentAdapter adapter, FileMessage fileMessage) {
      this.adapter = adapter;
      this.fileMessage = fileMessage;
   }

   @Override
   public final void onClick(View view) {


      // Looked up on every click; a null listener means the click is ignored without error.
      ChatContentAdapter.ChatActionListener listener = adapter.listener;

      if (listener != null) {
         listener.onGiftFileShow(fileMessage);
      }
   }
}
