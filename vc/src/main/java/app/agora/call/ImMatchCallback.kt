/*
 * Send callback for IM messages that writes one debug log on success and one on failure; the code,
 * the error and progress updates are not used.
 */
package app.agora.call

import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog

internal class ImMatchCallback : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.d("Agora", "IM发送匹配IM接通成功")
    }

    override fun onSendError(message: BaseMessage?, code: Int, error: String) {
        XLog.d("Agora", "IM发送匹配IM接通失败")
    }

    override fun onProgress(progress: Int) {
    }
}
