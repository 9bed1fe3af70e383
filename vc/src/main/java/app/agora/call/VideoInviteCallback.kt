/*
 * Logs at debug level whether the IM video invitation was sent or failed; error details and
 * progress reports are discarded.
 */
package app.agora.call

import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.obnotro.common.XLog

internal class VideoInviteCallback : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.d("Agora", "IM发送视频邀请成功")
    }

    override fun onSendError(message: BaseMessage?, errorCode: Int, error: String) {
        XLog.d("Agora", "IM发送视频邀请失败")
    }

    override fun onProgress(progress: Int) {
    }
}
