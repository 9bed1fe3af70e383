/*
 * Reports a private file's gift to the chat API with gid, gSum, msgID, target uid and type. The
 * message must be a FileMessage, or the cast throws, and a target uid that does not parse is sent
 * as 0.
 */
package app.chat

import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.bean.ReportPrivateGiftRequest
import com.obnotro.vc.func.chat.ChatViewModel
import app.im.model.BaseMessage

/**
 * 上报私密文件消息的礼物信息。
 */
suspend fun reportPrivateMessage(model: ChatViewModel, message: BaseMessage, type: Int): Any? {
    val fileMessage = message as FileMessage
    val request = ReportPrivateGiftRequest(
        fileMessage.gid,
        fileMessage.gSum,
        message.msgID,
        model.targetUserId.toString().toLongOrNull() ?: 0L,
        type,
    )
    return model.chatApi.reportIntimatePhoto(request)
}
