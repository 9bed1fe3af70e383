/*
 * Records microphone audio to timestamped AAC files and reports the elapsed time every 100 ms on
 * the main thread until stop.
 */
package com.lorrebex.libs.utils

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File

/** Records the microphone to AAC files in [dir]; callbacks get the elapsed milliseconds while recording. */
class RecordUtil(private val dir: String) {

    /** One finished recording: its file path and length in milliseconds. */
    class RecordData(val url: String, private val length: Long = 0L) {
        fun duration(): Long = length
        fun path(): String = url
    }

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L
    private val callbacks = ArrayList<(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            if (recorder == null) return
            val elapsed = System.currentTimeMillis() - startTime
            callbacks.forEach { it(elapsed) }
            handler.postDelayed(this, 100)
        }
    }

    fun addCallback(callback: (Long) -> Unit) {
        callbacks.add(callback)
    }

    fun start() {
        // A recording still running is stopped first, so only one MediaRecorder is held at a time.
        if (recorder != null) stop()
        File(dir).mkdirs()
        val out = File(dir, "${System.currentTimeMillis()}.aac")
        file = out
        // MediaRecorder needs this order: source, output format, encoder, output file, prepare,
        // then start; any other order throws IllegalStateException.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(out.absolutePath)
            prepare()
            start()
        }
        startTime = System.currentTimeMillis()
        handler.post(tick)
    }

    /** Stops and returns the recording, or null when nothing was recording. */
    fun stop(): RecordData? {
        val rec = recorder ?: return null
        // recorder is cleared before stopping, so a tick already queued finds no recorder and ends
        // the loop.
        recorder = null
        handler.removeCallbacks(tick)
        try {
            rec.stop()
        } catch (e: RuntimeException) {
            // stop() right after start() has no data: the file is unusable
        }
        // Released in every case, also when stop threw, so the microphone is freed.
        rec.release()
        // The length runs from start to now, so stopping 2350 ms after start gives 2350; the path
        // is empty if no file was set.
        return RecordData(file?.absolutePath ?: "", System.currentTimeMillis() - startTime)
    }
}
