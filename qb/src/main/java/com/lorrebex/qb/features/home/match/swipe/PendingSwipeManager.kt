/*
 * Keeps in memory one swipe waiting for payment; MatchSwipeEvent carries its result.
 */
package com.lorrebex.qb.features.home.match.swipe

/** A swipe card's result after the recharge it waited for: paid or not, and the swipe it was. */
data class MatchSwipeEvent(val paid: Boolean, val match: String, val position: String, val previousState: Boolean, val direction: Boolean, val matchType: Int)

/** The swipe that waits for the user to pay (the recharge screen opened from the swipe card, source 67). */
object PendingSwipeManager {
    /** The swipe of user [match] from [position]: liked or not, and whether it was sent. */
    data class SwipeConfig(val match: String, val position: String, val likeState: Boolean, val sended: Boolean, val matchType: Int) {
        /**
         * previousState and direction give likeState and sended under MatchSwipeEvent's names.
         */
        val previousState get() = likeState
        val direction get() = sended
    }

    /**
     * A single slot: a new setPending replaces the old one, and getPending leaves it in place
     * until clearPending.
     */
    private var pending: SwipeConfig? = null

    fun setPending(config: SwipeConfig) {
        pending = config
    }

    fun getPending(): SwipeConfig? = pending

    fun clearPending() {
        pending = null
    }
}
