/*
 * Adapts the SDK send callback to MessageSender.SendCallback. It is bound to the BaseMessage being
 * sent, so success and error report that wrapper instead of the SDK message.
 */
package app.im.message

import app.im.model.BaseMessage
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.obnotro.common.XLog

class SendMessageCallback(
        private val baseMessage: BaseMessage,
        private val callback: MessageSender.SendCallback?
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onError(code: Int, desc: String?) {
        XLog.log("about_im", "发送消息失败：$code $desc")
        callback?.onSendError(baseMessage, code, desc ?: "")
    }

    override fun onProgress(progress: Int) {
        callback?.onProgress(progress)
    }

    /**
     * The SDK's returned message p0 is not passed on; callers get the original wrapper.
     */
    override fun onSuccess(p0: V2TIMMessage?) {
        XLog.log("about_im", "发送消息成功: $baseMessage")

        callback?.onSendSuccess(baseMessage)
    }

}
