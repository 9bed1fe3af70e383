/*
 * Reports the result of sending an IM cancel-call message by writing a debug log line under the
 * Agora tag for success or failure, while upload progress callbacks do nothing.
 */
package app.agora.call

import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog

internal class CancelCallCallback : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.d(
            "Agora",
            "IM发送IM取消呼叫成功"
        )
    }

    override fun onSendError(message: BaseMessage?, errorCode: Int, error: String) {
        XLog.d(
            "Agora",
            "IM发送IM取消呼叫失败"
        )
    }

    override fun onProgress(progress: Int) {
    }

}
