/*
 * Logs the outcome of sending the out-of-balance IM notice, success or failure at debug level,
 * ignoring error code, text and progress.
 */
package app.agora.call

import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog

internal class InsufficientBalanceCallback : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.d("Agora", "IM发送im没钱成功")
    }

    override fun onSendError(message: BaseMessage?, errorCode: Int, error: String) {
        XLog.d("Agora", "IM发送im没钱失败")
    }


    override fun onProgress(progress: Int) {
    }

}
