/*
 * Runs when the deduction call fails. It stores a chat record keyed by the message ID and the
 * point system's last check time, then logs the error code.
 */
package app.chat

import app.im.model.BaseMessage
import com.obnotro.common.XLog
import com.obnotro.vc.bean.ChatRecord
import com.obnotro.vc.database.UserDatabase

class DeductFailureHandler(private val message: BaseMessage, private val pointSystem: PointSystem) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        // Type 1 marks this failure. PointsFailureHandler writes 2 for the same key pair, so the
        // two failures can be told apart.
        UserDatabase.chatRecordDao().insert(ChatRecord(message.msgID, pointSystem.lastCheckTime, 1))
        XLog.log("about_chat", "扣费接口失败，错误码：$code")
    }
}
