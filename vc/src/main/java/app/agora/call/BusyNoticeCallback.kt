/*
 * Logs, at debug level under the Agora tag, whether sending the IM busy notice succeeded or
 * failed; progress updates are ignored.
 */
package app.agora.call

import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog

internal class BusyNoticeCallback : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.d("Agora", "IM发送占线通知成功")
    }

    override fun onSendError(message: BaseMessage?, errorCode: Int, error: String) {
        XLog.d("Agora", "IM发送占线通知失败")
    }

    override fun onProgress(progress: Int) {
    }
}
