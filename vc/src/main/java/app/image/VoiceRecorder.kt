/*
 * Wraps one MediaRecorder and a ticking thread: reset builds a fresh recorder, stop tears both
 * down and returns the file path and elapsed time. The state sits in public fields the caller
 * fills between reset and stop.
 */
package app.image

import android.media.MediaRecorder
import app.image.timer.TimeChangeListener

/**
 * Records AAC voice clips into [dir]. The caller sets [outputPath] and [startTime], then starts
 * [mediaRecorder] and a [RecordThread], which reports the elapsed time to [listener] every 100 ms;
 * [stop] ends the take and gives its file and length.
 */
class VoiceRecorder(val dir: String) {
    var listener: TimeChangeListener? = null
    var mediaRecorder: MediaRecorder? = null
    var outputPath: String? = null
    var startTime = 0L
    var thread: Thread? = null

    class Result(val path: String?, val duration: Long)

    /** A fresh recorder set up for the microphone (the previous one is released). */
    fun reset() {
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder().apply {
            // MediaRecorder needs this order: source, then output format, then encoder; out of
            // order it throws IllegalStateException.
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        }
    }

    /** Ends the take: the file (null when it never started) and the time since [startTime]. */
    fun stop(): Result {
        thread?.interrupt()
        thread = null
        // Read before stopping because the catch below clears outputPath.
        val path = outputPath
        try {
            mediaRecorder?.stop()
        } catch (e: RuntimeException) {
            // stop() right after start() leaves no valid file
            outputPath = null
        }
        mediaRecorder?.release()
        mediaRecorder = null
        // The path is null when stopping failed or outputPath was never set; otherwise outputPath
        // is kept, so another stop() reports the same path.
        return Result(if (outputPath == null) null else path, System.currentTimeMillis() - startTime)
    }

    /**
     * Inner so it reads the outer startTime and listener as they are at each tick; the listener
     * runs on this thread.
     */
    inner class RecordThread : Thread() {
        override fun run() {
            try {
                // An interrupt during sleep ends the loop through the exception; one between ticks
                // is caught by this check.
                while (!isInterrupted) {
                    listener?.onTimeChanged(System.currentTimeMillis() - startTime)
                    sleep(100)
                }
            } catch (e: InterruptedException) {
                // stopped
            }
        }
    }
}
