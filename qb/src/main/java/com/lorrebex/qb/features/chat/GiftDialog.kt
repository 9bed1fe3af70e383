package com.lorrebex.qb.features.chat

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.GiftRepository
import gift.Gift

/** The gift panel: sends the selected gift through [onSend]. */
class GiftDialog : AppCompatDialogFragment() {
    var onSend: ((Gift?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val gift = GiftRepository.currentGift()
        return AlertDialog.Builder(requireContext())
            .setTitle(gift.name)
            .setPositiveButton(R.string.gift_send) { _, _ -> onSend?.invoke(gift) }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
