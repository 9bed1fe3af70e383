/*
 * Callable that simulates a click on the gift panel's send button, doing the same as
 * ClickSendAction.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.databinding.LayoutChattoGiftBinding

class SendGiftClickAction(private val binding: LayoutChattoGiftBinding) : () -> Unit {
    override fun invoke() {
        binding.tvGiftSend.performClick()
    }
}
