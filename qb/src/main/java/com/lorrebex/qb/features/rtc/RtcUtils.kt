/*
 * Tracks whether a speed-dating invite screen is shown over the call; only onInviteShow and
 * onInviteClose change it.
 */
package com.lorrebex.qb.features.rtc

/** Whether a speed-dating invite screen is showing over the call. */
object RtcUtils {
    var inviteShowing = false
        private set

    fun onInviteShow() {
        inviteShowing = true
    }

    fun onInviteClose() {
        inviteShowing = false
    }
}
