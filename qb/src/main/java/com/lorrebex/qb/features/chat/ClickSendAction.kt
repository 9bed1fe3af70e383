/*
 * Callable that simulates a click on the gift panel's send button, which runs that button's click
 * listener.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.databinding.LayoutChattoGiftBinding

class ClickSendAction(private val binding: LayoutChattoGiftBinding) : () -> Unit {
    override fun invoke() {
        binding.tvGiftSend.performClick()
    }
}
