/*
 * Sends a repeating tick to a listener on the main thread and ties the ticking to a lifecycle.
 * ON_RESUME starts the timer and ON_STOP cancels every pending message. Each handled tick posts
 * the next one, so ticks continue until stopped.
 */
package com.obnotro.subs.widget

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AutoTimer(val interval: Long) : LifecycleEventObserver, Handler.Callback {
    companion object {
        const val MSG_TICK = 200
    }

    interface Tick {
        fun onTick()
    }

    var listener: Tick? = null
    /**
     * Created lazily on the main looper, so onTick always runs on the main thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper(), this) }

    /**
     * Whether the timer is running or not.
     * This is used to determine whether the timer should be started when the lifecycle changes.
     */
    var isRunning = false

    fun start(delay: Long = 0) {
        // The guard keeps repeated resumes or calls from queuing more than one tick chain.
        if (isRunning) return
        isRunning = true
        // A zero delay falls back to interval, so start() waits one interval and start(500) waits
        // 500 ms before the first tick.
        val duration = if (delay.toInt() == 0) interval else delay
        handler.sendEmptyMessageDelayed(MSG_TICK, duration)
    }

    override fun handleMessage(msg: Message): Boolean {
        val what = msg.what
        if (what != MSG_TICK) return false
        listener?.onTick()
        // Schedules the next tick one interval after this one.
        val duration = if (0L.toInt() == 0) interval else 0
        handler.sendEmptyMessageDelayed(MSG_TICK, duration)
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> start()
            Lifecycle.Event.ON_STOP -> {
                // Clearing the flag lets the next ON_RESUME start again.
                isRunning = false
                handler.removeCallbacksAndMessages(null)
            }

            else -> Unit
        }
    }
}
