package com.lorrebex.qb.features.rtc

/** State of the call engine between calls. */
object RtcManager {
    var prepared = false
        private set

    /** Readies the engine ahead of the first call (run when the home screen goes idle). */
    fun preload() {
        prepared = true
    }

    /** Drops the engine state, e.g. when the user signs out. */
    fun reset() {
        prepared = false
    }
}
