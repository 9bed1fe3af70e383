/*
 * Counts frames only while enabled and calls onStats after each count; stop puts the count back to
 * zero.
 */
package com.lorrebex.beauty.api.utils

/** Counts processed frames while [enabled]; [onStats] is asked on each count. Stopped with the beauty API. */
class StatsHelper(private val enabled: Boolean, private val onStats: () -> Any?) {
    var frames = 0L
        private set

    fun onFrame() {
        if (!enabled) return
        frames++
        onStats()
    }

    fun stop() {
        frames = 0
    }
}
