/*
 * Opens a GiftDialog for the activity's target user when invoked with a list. Only GiftTab
 * elements are kept, and the anchor flag and the activity's giftSource are passed through.
 */
package app.agora.ui.listeners

import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity
import com.obnotro.vc.bean.GiftTab
import com.obnotro.vc.func.gift.GiftDialog

class GiftDialogLauncher(
    private val activity: AgoraVideoChatActivity,
    private val anchor: Boolean,
) : (List<*>) -> Unit {
    override fun invoke(gifts: List<*>) {
        GiftDialog(
            activity,
            gifts.filterIsInstance<GiftTab>(),
            activity.targetUserId,
            1,
            anchor,
            activity.giftSource,
        ).show()
    }
}
