/*
 * VoiceRecorder's RecordThread calls onTimeChanged about every 100 ms with the time since
 * startTime.
 */
package app.image.timer

/** Told the time elapsed so far, in milliseconds, on the timer's own thread. */
interface TimeChangeListener {
    fun onTimeChanged(milliseconds: Long)
}
