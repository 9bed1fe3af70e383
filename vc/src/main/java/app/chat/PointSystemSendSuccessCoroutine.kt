/*
 * Bills a sent message by posting lastCheckTime and the message's msgID to pointsApi, and returns
 * the Float it yields.
 */
package app.chat

import com.obnotro.vc.bean.MessageRequest
import app.im.model.BaseMessage

/**
 * 消息发送成功后调用计费接口。
 */
suspend fun PointSystem.sendSuccessCoroutine(message: BaseMessage): Float {
    val request = MessageRequest(lastCheckTime, message.msgID)
    return pointsApi.payMessage(request)
}
