/*
 * Marks a private file message as read when its video player reports state 2. The change is saved
 * through the message manager. The activity's adapter, if it has one, is then asked to redraw that
 * message, so the stored record and the visible row stay in step.
 */
package app.chat;

import com.obnotro.common.widget.VideoPlayerView;
import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.func.chat.ChatActivity;
import com.obnotro.vc.func.chat.ChatContentAdapter;

import app.im.message.MessageManager;

public final class VideoPlaybackStateListener implements VideoPlayerView.StateListener {
   public final FileMessage fileMessage;
   public final ChatActivity activity;

   public VideoPlaybackStateListener(FileMessage fileMessage, ChatActivity activity) {
      this.fileMessage = fileMessage;
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(int state) {

      FileMessage fileMessageCopy = this.fileMessage;
      ChatActivity activity = this.activity;

      // Once a received private video starts playing, mark it as read
      if (state == 2) {
         // The flag starts at 1 and drops to 0 when isSelf() is true or isPrivate() is false. Only
         // private messages that are not the user's own get past the next check.
         int flag = 1;

         if (fileMessageCopy.isSelf() || !fileMessageCopy.isPrivate()) {
            flag = 0;
         }
         // Returning when the message is already read stops repeated playback from writing the
         // same change again.
         if (flag == 0 || fileMessageCopy.getPrivateRead()) {
            return;
         }

         // The flag is set on the object first, so modifyMessage and updateMessage both receive
         // the message already marked read.
         fileMessageCopy.setPrivateRead();
         MessageManager.instance.modifyMessage(fileMessageCopy, null);

         ChatContentAdapter adapter = activity.contentAdapter;
         // When the activity holds no adapter, the message is still saved but no row is redrawn.
         if (adapter != null) {
            adapter.updateMessage(fileMessageCopy);
         }
      }
   }
}
