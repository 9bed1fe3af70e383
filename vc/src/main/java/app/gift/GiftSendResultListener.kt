/*
 * Reacts to a successful gift-receive message send: it logs the success, starts a wallet refresh
 * and posts an AgoraAutoReceiveGift event on the default EventBus.
 */
package app.gift

import com.obnotro.common.XLog
import app.im.message.MessageSender
import com.obnotro.im.bean.message.custom.CustomMessage
import app.im.model.BaseMessage
import app.agora.event.AgoraAutoReceiveGift
import org.greenrobot.eventbus.EventBus
import app.im.session.WalletManager

class GiftSendResultListener(private val message: CustomMessage) : MessageSender.SendCallback {
    override fun onSendSuccess(message: BaseMessage?) {
        XLog.log("about_chat", "领取礼物成功")
        WalletManager.launchWalletUpdate()
        // this.message is the CustomMessage given to the constructor; the callback's own
        // parameter, also named message, shadows it.
        EventBus.getDefault().post(AgoraAutoReceiveGift(this.message))
    }

    override fun onSendError(message: BaseMessage?, code: Int, error: String) {
        TODO("Not yet implemented")
    }

    override fun onProgress(progress: Int) {

    }
}
