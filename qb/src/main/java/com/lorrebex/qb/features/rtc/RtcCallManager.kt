package com.lorrebex.qb.features.rtc

/** Whether a video or voice call is going on (a new call is refused while one is). */
object RtcCallManager {
    const val NONE = 0
    const val VIDEO = 1
    const val AUDIO = 2

    var callType = NONE
        private set

    fun onCallStarted(type: Int) {
        callType = type
    }

    fun onCallEnded() {
        callType = NONE
    }

    fun isVideoBusy(): Boolean = callType == VIDEO

    fun isInCall(): Boolean = callType != NONE

    fun isAudioBusy(): Boolean = callType == AUDIO
}
