package com.lorrebex.libs.net

/** A like ([like] true) or skip of the card of [userId]. */
data class SwipeRequest(val userId: String, val like: Boolean)

/** [matched]: the other user liked back. */
data class SwipeResult(val matched: Boolean = false)
