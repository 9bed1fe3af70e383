/*
 * Tracks whether a voice-message recording holds the microphone; only its two methods can change
 * the flag.
 */
package com.lorrebex.qb.features.rtc

/** Whether the microphone is taken by a voice-message recording. */
object RtcMediaManager {
    var recording = false
        private set

    fun startRecordingState() {
        recording = true
    }

    fun stopRecordingState() {
        recording = false
    }
}
