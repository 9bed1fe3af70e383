/*
 * Resends a gift message from the chat list and logs a send-start event first. When
 * WalletManager.hasEnough is true it uses the regular send; otherwise it uses the paid send with
 * fixed arguments 57 and 1. On result code 0 it disables the gift message at the given position,
 * removes that row and logs the sent event.
 */
package com.lorrebex.qb.features.chat

import custom.CustomMessage
import message.GiftMessage
import gift.Gift
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.WalletManager

suspend fun sendSameGiftCoroutine(gift: Gift, quantity: Int, activity: ChatToUserActivity, position: Int) {
    AnalyticsManager.logGiftSendStart(LoginUserManager.getUserId2().toString(), gift.getGiftId().toString())
    val isHasEnough = WalletManager.hasEnough(gift.getGiftId(), quantity)
    val sendGiftPaid = if (isHasEnough) activity.getChatViewModel().sendGift(gift, quantity) else activity.getChatViewModel().sendGiftPaid(gift, quantity, 57, 1)
    // Only code 0 counts as success; any other result leaves the message in place and logs no sent
    // event.
    if (sendGiftPaid.code == 0) {
        // Requires the row at position to be a CustomMessage, or the cast throws. The position
        // must still point to the same row after the suspending send returns.
        val payload = (activity.getMessageAdapter().getMessageList().get(position) as CustomMessage).getContent()
        if (payload is GiftMessage) payload.setEnabled(false)
        activity.getMessageAdapter().removeItem(position)
        AnalyticsManager.logGiftSent(LoginUserManager.getUserId2().toString(), gift.getGiftId().toString())
    }
}
