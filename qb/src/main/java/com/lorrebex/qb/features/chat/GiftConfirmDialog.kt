/*
 * Builds a new AlertDialog on each show. The message shows a price of 0 when the gift comes from
 * the bag, and gift.price otherwise. Cancel closes without calling onConfirm.
 */
package com.lorrebex.qb.features.chat

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lorrebex.qb.R
import gift.Gift

/** Asks before a gift that needs confirming (type 2) is sent; Send runs [onConfirm]. */
class GiftConfirmDialog(private val context: Context, private val gift: Gift, private val fromBag: Boolean, private val onConfirm: () -> Unit) {
    fun show() {
        AlertDialog.Builder(context)
            .setMessage(context.getString(R.string.gift_confirm, gift.name, if (fromBag) 0 else gift.price))
            .setPositiveButton(R.string.gift_send) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
