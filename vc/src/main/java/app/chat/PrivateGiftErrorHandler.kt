/*
 * Error handler for private gift requests. Code 3003 opens the purchase dialog tied to the chat's
 * target user, and every other code shows one fixed toast without the server's reason text.
 */
package app.chat

import app.image.ToastUtils
import com.video.andr.R
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.chat.ChatViewModel

internal class PrivateGiftErrorHandler(
    private val activity: ChatActivity,
    private val model: ChatViewModel
) : (Int, String) -> Unit {
    override fun invoke(code: Int, reason: String) {
        when (code) {
            // 钻石不足
            3003 -> BuyDialogActivity.start(
                activity,
                "21",
                false,
                false,
                true,
                false,
                model.targetUserId
            )
            else -> ToastUtils.instance.showToastRes(R.string.rl)
        }
    }
}
