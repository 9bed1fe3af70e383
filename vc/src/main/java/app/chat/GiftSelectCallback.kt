/*
 * Passes a gift chosen in the gift picker on to the private photo screen. The index and message
 * arguments are ignored.
 */
package app.chat

import app.im.model.BaseMessage
import com.obnotro.im.bean.message.custom.GiftBean
import com.obnotro.vc.func.chat.PrivatePhotoActivity
import app.gift.GiftUtil

class GiftSelectCallback(private val activity: PrivatePhotoActivity) :
    GiftUtil.GiftResultCallback {
    override fun onResult(index: Int, message: BaseMessage?, giftBean: GiftBean?) {
        // A null gift bean leaves the screen unchanged.
        giftBean?.let { gift ->

            activity.updateGift(gift)
        }
    }
}
