package com.lorrebex.qb.features.chat

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.lorrebex.qb.R
import com.lorrebex.qb.manager.GiftRepository
import gift.Gift

/** The gift panel: the catalogue to choose from (the choice becomes the current gift); send hands the current gift to [onSend]. */
class GiftDialog : AppCompatDialogFragment() {
    var onSend: ((Gift?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val gifts = GiftRepository.gifts()
        val names = gifts.map { getString(R.string.gift_item, it.name, it.price) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.gift_choose)
            .setSingleChoiceItems(names, gifts.indexOfFirst { it.id == GiftRepository.currentGift().id }) { _, which ->
                GiftRepository.selectGift(gifts[which])
            }
            .setPositiveButton(R.string.gift_send, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // sending keeps the panel open: the send callback closes it once the gift is sent
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            onSend?.invoke(GiftRepository.currentGift().takeIf { it.id != 0 })
        }
    }
}
