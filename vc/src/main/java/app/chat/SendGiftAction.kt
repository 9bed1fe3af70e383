/*
 * Runs when the user chooses to send a gift for a private photo. The cost is the message's gSum
 * times the gift price, and it is checked against available diamonds before any request goes out.
 */
package app.chat

import app.im.message.CommonUtils
import app.im.session.WalletManager
import com.obnotro.im.bean.message.FileMessage
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.func.chat.ChatActivity

internal class SendGiftAction(
    private val activity: ChatActivity,
    private val gift: Gift,
    private val fileMessage: FileMessage
) : () -> Unit {
    override fun invoke() {
        val model = activity.viewModel
        val onUnlock = PhotoUnlockStatistics(fileMessage, activity)
        when {
            // For example, a gSum of 2 and a price of 30 cost 60, so a balance of 50 opens the
            // purchase dialog and no request is sent.
            WalletManager.instance.availableDiamonds() < (fileMessage.gSum * gift.price).toFloat() -> BuyDialogActivity.start(
                activity,
                "15",
                false,
                false,
                true,
                false,
                model.targetUserId
            )
            else ->
                // 送出礼物成功 解锁图片
                CommonUtils.launchRequest(
                    model,
                    { sendGift(model, fileMessage) },
                    SendPrivateGiftHandler(fileMessage, onUnlock, model),
                    PrivateGiftErrorHandler(activity, model)
                )
        }
    }
}
