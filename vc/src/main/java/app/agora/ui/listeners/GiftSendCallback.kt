/*
 * Confirms a sent gift message by showing a toast with the gift's name and starting the activity's
 * giftSvga animation.
 */
package app.agora.ui.listeners

import app.image.ToastUtils
import app.image.getFormattedString
import app.im.message.MessageSender
import app.im.model.BaseMessage
import com.video.andr.R
import com.obnotro.vc.bean.Gift
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

class GiftSendCallback(
    private val gift: Gift,
    private val activity: AgoraVideoChatActivity,
) : MessageSender.SendCallback {

    override fun onSendSuccess(message: BaseMessage?) {
        ToastUtils.instance.showToast(getFormattedString(R.string.vd, gift.giftName))
        activity.binding.giftSvga.startAnimation()
    }

    /**
     * Failures and progress are ignored, so a failed send shows no toast and no animation.
     */
    override fun onSendError(message: BaseMessage?, code: Int, error: String) {}
    override fun onProgress(progress: Int) {}
}
