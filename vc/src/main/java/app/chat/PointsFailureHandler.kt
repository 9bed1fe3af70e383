/*
 * Runs when the points call fails. It stores a chat record keyed by the message ID and the point
 * system's last check time, then logs the error code.
 */
package app.chat

import app.im.model.BaseMessage
import com.obnotro.common.XLog
import com.obnotro.vc.bean.ChatRecord
import com.obnotro.vc.database.UserDatabase

class PointsFailureHandler(
    private val message: BaseMessage,
    private val pointSystem: PointSystem,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {

        // Type 2 marks this failure, apart from type 1 written by DeductFailureHandler.
        UserDatabase.chatRecordDao().insert(ChatRecord(message.msgID, pointSystem.lastCheckTime, 2))
        XLog.log("about_chat", "获取积分接口失败，错误码：$code")
    }
}
