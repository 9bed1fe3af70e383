/*
 * Click handler that passes its file message to the adapter's action listener through onMediaClick
 * when a listener is present.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

public final class FileOptionExtraClickListener implements View.OnClickListener {
   public final ChatContentAdapter adapter;
   public final FileMessage fileMessage;

   public FileOptionExtraClickListener(ChatContentAdapter adapter, FileMessage fileMessage) {
      this.adapter = adapter;
      this.fileMessage = fileMessage;
   }

   @Override
   public final void onClick(View view) {


      // Looked up at click time, so whichever listener the adapter holds then receives the call;
      // with none the click is dropped.
      ChatContentAdapter.ChatActionListener listener = adapter.listener;

      if (listener != null) {
         listener.onMediaClick(fileMessage);
      }
   }
}
