/*
 * Handles a click on a private file row. It hides the holder's badge view and records on the
 * holder that the private item was clicked. It then forwards the message to the adapter's action
 * listener through onPrivateFileClick.
 */
package app.chat;

import android.view.View;

import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import app.image.ViewExtensions;

public final class FileViewHolderClickListener implements View.OnClickListener {
   public final ChatContentAdapter.FileViewHolder viewHolder;
   public final ChatContentAdapter adapter;
   public final FileMessage fileMessage;

   public FileViewHolderClickListener(ChatContentAdapter.FileViewHolder viewHolder, ChatContentAdapter adapter, FileMessage fileMessage) {
      this.viewHolder = viewHolder;
      this.adapter = adapter;
      this.fileMessage = fileMessage;
   }

   @Override
   public final void onClick(View view) {

      // getVBadge can return null; the badge is hidden only when a view comes back.
      View maskView = viewHolder.getVBadge();

      if (maskView != null) {
         ViewExtensions.setVisible(maskView, false);
      }

      // Set before the listener check, so the holder state changes even when no listener is
      // attached.
      viewHolder.setHadClickPrivate(true);

      ChatContentAdapter.ChatActionListener listener = adapter.listener;

      if (listener == null) {
         return;
      }

      listener.onPrivateFileClick(fileMessage);
   }
}
