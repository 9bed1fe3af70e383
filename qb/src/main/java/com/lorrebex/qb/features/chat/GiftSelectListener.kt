/*
 * Handles a quantity chosen in the gift count popup. For backpack gifts it first asks
 * WalletManager whether there is enough; any other source accepts the quantity directly. An
 * accepted quantity is stored on the activity and closes the popup. A shortfall shows a toast and
 * leaves the popup open.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.widget.GiftCountPopup

class GiftSelectListener(
    private val activity: ChatToUserActivity,
    private val dialog: GiftCountPopup
) : GiftCountPopup.Listener {

    override fun onGiftSelected(i: Int) {
        if (this.activity.giftSource == "backpack") {
            val selectedGift = ChatToUserActivity.getSelectedGift(this.activity)
            // Without a selected gift the check falls back to gift id 1
            if (WalletManager.hasEnough(selectedGift?.getGiftId() ?: 1, i)) {
                this.activity.setGiftQuantity(i)
                this.dialog.dismiss()
            } else {
                ToastUtils.showToast(this.activity, R.string.O5)
            }
        } else {
            this.activity.setGiftQuantity(i)
            this.dialog.dismiss()
        }
        // This runs in every case, so after a failed check the label shows the previous quantity
        // again before the relationship text is refreshed.
        this.activity.getViewBinding().flGiftLayoutContainer.tvGiftSum.text =
            String.format("%d", this.activity.giftQuantity)
        this.activity.updateRelationshipText(this.activity)
    }
}
