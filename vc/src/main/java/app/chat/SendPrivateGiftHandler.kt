/*
 * Success handler for sending a private gift. It stores the returned balance in WalletManager and
 * publishes it, then marks the photo unlocked, saves the message with FileSendCallback and runs
 * onUnlock.
 */
package app.chat

import app.im.message.MessageSender
import app.im.session.WalletManager
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.vc.bean.SendPrivateGiftResponse
import com.obnotro.vc.func.chat.ChatViewModel

internal class SendPrivateGiftHandler(
    private val message: FileMessage,
    private val onUnlock: () -> Unit,
    private val model: ChatViewModel
) : (SendPrivateGiftResponse) -> Unit {
    override fun invoke(it: SendPrivateGiftResponse) {
        val walletManager = WalletManager.instance
        walletManager.diamonds = it.balance
        walletManager.publishBalances()
        XLog.log(
            "about_wallet",
            "钻石: ${walletManager.diamonds}  积分：${walletManager.points}"
        )

        // 送出礼物成功 解锁图片
        message.setPrivateUnlock()
        MessageSender.modifyMessage(message, FileSendCallback(model, message))
        // onUnlock runs once modifyMessage has returned, not from inside the save callback.
        onUnlock.invoke()
    }
}
