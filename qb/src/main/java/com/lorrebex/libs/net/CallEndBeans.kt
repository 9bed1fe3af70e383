/*
 * Replies read when a call ends: CallPeerState gives the follow state and wraps the per-minute
 * price in a CallPrice, and CallResult pairs the host's and the caller's CallSettlement; each
 * value also has a method-style accessor.
 */
package com.lorrebex.libs.net

/** The peer as a call's end screen needs them: whether the user follows them, and their price a minute. */
data class CallPeerState(val followed: Boolean = false, val price: Float? = null) {
    fun isFollowed(): Boolean = followed
    /**
     * Builds a new CallPrice on every call; a missing price yields one whose value() is null.
     */
    fun threshold(): CallPrice = CallPrice(price)
}

data class CallPrice(val value: Float? = null) {
    fun value(): Float? = value
}

/** A call's room (its [roomId]) and type, to ask for what it earned. */
data class CallRoomRequest(val roomId: String, val type: Int)

/** What a call brought each side: its length in seconds, intimacy and experience points. */
data class CallSettlement(val duration: Int = 0, val intimacy: Float? = null, val xp: Float = 0f) {
    fun duration(): Int = duration
    fun intimacy(): Float? = intimacy
    fun xp(): Float = xp
}

/** A call's result for the callee (the host) and for the caller. */
data class CallResult(val host: CallSettlement = CallSettlement(), val user: CallSettlement = CallSettlement()) {
    fun hostSettlement(): CallSettlement = host
    fun userSettlement(): CallSettlement = user
}
