/*
 * Shows a gift dialog built from the given gift tabs for the chat's target user, handing it a
 * GiftSelectListener made from the same view model.
 */
package app.chat

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.GiftTab
import com.obnotro.vc.func.chat.ChatViewModel
import com.obnotro.vc.func.gift.GiftDialog
import okhttp3.internal.toLongOrDefault

internal class ShowGiftDialogHandler(
    private val activity: BaseActivity,
    private val model: ChatViewModel
) : (List<GiftTab>) -> Unit {
    /**
     * A target id that cannot be parsed becomes 0.
     */
    override fun invoke(it: List<GiftTab>) {
        // Each call builds and shows a new dialog, and no reference to it is kept here.
        GiftDialog(
            activity,
            it,
            model.targetUserId.toLongOrDefault(0L),
            2,
            true,
            GiftSelectListener(model)
        ).show()
    }
}
