/*
 * Requests the private-photo gift for a file message; a non-numeric target user id is sent as 0.
 */
package app.chat

import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.func.chat.ChatViewModel
import okhttp3.internal.toLongOrDefault

internal suspend fun ChatViewModel.clickPrivate(
    message: FileMessage,
    payment: Int
) = chatApi.getIntimatePhotoGift(
    message.msgID, message.gid, message.gSum, targetUserId.toLongOrDefault(0L), payment
)
