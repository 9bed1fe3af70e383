/*
 * Handles the first batch of chat messages. On the main path it stores the last raw message as
 * pending, filters the list, records the last shown message and publishes the list. A coroutine
 * runs alongside: on the IO dispatcher it checks the notification state against the first message,
 * then publishes a refresh flag. Errors are ignored.
 */
package app.chat

import androidx.lifecycle.viewModelScope
import app.image.ServerTimeSync
import app.im.message.CommonUtils
import app.im.message.ImValueCallback
import app.im.model.BaseMessage
import com.obnotro.vc.func.chat.ChatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.SystemClock

class InitChatCallback(private val viewModel: ChatViewModel) : ImValueCallback<List<BaseMessage>> {
    override fun onSuccess(result: List<BaseMessage>) {
        val unreadList = result

        viewModel.viewModelScope.launch {
            // No history (a new chat) gives null.
            val safeList = unreadList.firstOrNull()

            val shouldHideList = withContext(Dispatchers.IO) {
                viewModel.checkNotificationOpen(safeList)
            }

            if (shouldHideList) {
                // Uses server time when it is synced, meaning the offset plus monotonic elapsed
                // time, so a changed device clock does not skew the stored time. Otherwise it
                // falls back to wall-clock time.
                viewModel.lastChatTimePref =
                    if (ServerTimeSync.synced) ServerTimeSync.timeOffset + SystemClock.elapsedRealtime() else System.currentTimeMillis()
                // Counts each time the check asked for the list to be hidden.
                viewModel.notificationTimesPref += 1
            }

            CommonUtils.updateValue(viewModel.refreshEvent, shouldHideList)
        }


        // The pending message comes from the raw list before filtering, so it can differ from
        // lastMessage. Both are null when the list is empty.
        viewModel.pendingMessage = unreadList.lastOrNull()
        val showList = ChatViewModel.filterMessageList(viewModel, unreadList)

        viewModel.lastMessage = showList.lastOrNull()
        CommonUtils.updateValue(viewModel.messageListEvent, showList)
    }

    override fun onError(code: Int, error: String) {
    }
}
