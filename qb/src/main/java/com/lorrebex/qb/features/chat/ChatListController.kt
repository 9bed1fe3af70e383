/*
 * Tracks one chat's strike-up and reply state. onSendStart records the ids of messages sent in
 * strike-up mode. onSendSuccess then reports such a message to the view model as a strike-up, or
 * reports a reply that onReceive armed. Only the first reply after the peer wrote is ever
 * reported, because replyCount never goes back down.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.manager.DiamondManager
import com.lorrebex.qb.manager.WalletManager
import model.ChatMessage

/**
 * The chat's strike-up state: while the user writes to a peer who has not answered ([isStrikeUpMode]), each sent
 * message is reported as a strike-up and costs a chat card the user holds; the user's first answer to a peer who wrote
 * first ([isReplyPending]) is reported as a strike-up reply and earns a woman her points.
 */
class ChatListController(private val viewModel: ChatViewModel) {
    /**
     * Starts true, so every send counts as a strike-up until updateStrikeUpState(false) is called.
     */
    var isStrikeUpMode = true
        private set
    var isReplyPending = false
    var replyCount = 0
        private set
    /**
     * Ids of messages begun in strike-up mode; each is reported at most once, since onSendSuccess
     * removes it.
     */
    private val pending = ArrayList<String>()

    fun updateStrikeUpState(strikeUp: Boolean) {
        isStrikeUpMode = strikeUp
    }

    /**
     * Ids dropped here are no longer reported as strike-ups when their sends succeed.
     */
    fun clearPending() = pending.clear()

    fun onSendStart(m: ChatMessage) {
        if (isStrikeUpMode) pending.add(m.id)
    }

    fun onSendSuccess(m: ChatMessage) {
        // The id is removed only in strike-up mode; an id that is not pending falls through to the
        // reply branch.
        if (isStrikeUpMode && pending.remove(m.id)) {
            viewModel.strikeUpAConversationSend(arrayListOf(m.id))
            // A chat card is taken only while the wallet holds one; without a card, the strike-up
            // is still reported.
            if (WalletManager.getItemCount(CHAT_CARD) > 0) viewModel.removalMessageCard(1)
        } else if (isReplyPending) {
            // Cleared before reporting, so only this first reply counts; replyCount then keeps
            // onReceive from arming it again.
            isReplyPending = false
            replyCount++
            viewModel.strikeUpAConversationReply(arrayListOf(m.id))
            // The reward is added only when isRewardEnabled, at the rate for the opposite of
            // isFemaleGuide.
            if (viewModel.isRewardEnabled) viewModel.addTotalAmount(DiamondManager.replyRewardRate(!viewModel.isFemaleGuide))
        }
    }

    /** The peer wrote: the user's next message answers them, until the user has answered once. */
    fun onReceive() {
        // Arms a reply only while the user has not replied yet, so later messages from the peer
        // change nothing.
        if (replyCount == 0) isReplyPending = true
    }

    /** Nothing follows a single reply here; the strike-up state changes on send and receive only. */
    fun onReplyMessage(m: ChatMessage) {}

    companion object {
        const val CHAT_CARD = "chat_card"
    }
}
