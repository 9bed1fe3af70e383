/*
 * Requests the pay-chat points for a sent message, keyed by the point system's last check time and
 * the message ID, and returns them. It must run inside a coroutine.
 */
package app.chat

import app.im.model.BaseMessage
import com.obnotro.vc.bean.MessageRequest

class SendSuccessCoroutine(
    private val pointSystem: PointSystem,
    private val message: BaseMessage,
) {

    suspend operator fun invoke(): Float {
        return pointSystem.pointsApi.getPayChatPoint(MessageRequest(pointSystem.lastCheckTime, message.msgID))
    }
}
