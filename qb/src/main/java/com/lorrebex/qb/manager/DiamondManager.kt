/*
 * Point rates for chat income: a received gift earns a fraction of its coin price, and an invite
 * card's gift is priced from the catalogue times its count.
 */
package com.lorrebex.qb.manager

import custom.CustomMessage
import custom.InviteContent

/** What the chat pays in points: for a gift received ([giftValueToPoints]) and for a reply. The rates are this project's own. */
object DiamondManager {
    /** The coins a valid reply is worth, for its intimacy. */
    val baseReplyDiamond = 1f

    /** The points a received gift of [price] coins earns: half, or six tenths for a verified receiver. */
    fun giftValueToPoints(price: Number, verified: Boolean): Float = price.toFloat() * if (verified) 0.6f else 0.5f

    /** The points the gift of an invite card [message] earns. */
    fun calcGiftIncome(message: CustomMessage, verified: Boolean = false, guide: Boolean = false): Float {
        val invite = message.content as? InviteContent ?: return 0f
        // For example, price 20 and count 3 give 60 coins, which is 30 points, or 36 when
        // verified.
        return giftValueToPoints(GiftRepository.getGiftPrice(invite.giftId) * invite.giftCount, verified)
    }

    /** The points a woman's reply earns: 2, or 1 while she is guided. */
    fun replyRewardRate(notGuide: Boolean): Int = if (notGuide) 2 else 1
}
