/*
 * Lets ChatActivity react to file-message updates: each value from the observed LiveData is cast
 * to FileMessage and passed to updateFileMessage.
 */
package app.chat;

import androidx.lifecycle.Observer;

import com.obnotro.im.bean.message.FileMessage;
import com.obnotro.vc.func.chat.ChatActivity;

public final class FileMessageObserver implements Observer {
    public final ChatActivity activity;

    public FileMessageObserver(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        FileMessage message = (FileMessage) obj;
        activity.updateFileMessage(message);
    }
}
