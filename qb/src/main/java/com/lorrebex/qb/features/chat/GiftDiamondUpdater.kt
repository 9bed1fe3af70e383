/*
 * Writes a float amount into the gift panel's bottom diamond label as a whole number.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.databinding.LayoutChattoGiftBinding
import java.util.Locale

class GiftDiamondUpdater(private val binding: LayoutChattoGiftBinding) : (Float) -> Unit {
    override fun invoke(value: Float) {
        this.updateDiamondText(value)
    }

    private fun updateDiamondText(value: Float) {
        // toInt truncates, so 12.9 shows as 12; Locale.ROOT keeps the digits the same in every
        // locale.
        binding.tvGiftDiamondBottom.text = String.format(Locale.ROOT, "%d", value.toInt())
    }
}
