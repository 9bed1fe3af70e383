/*
 * Holds small helpers for a call: a restartable main-thread timeout, a screen wake lock, and the
 * exceptions raised when no call exists. RtcTimer and RtcScreenManager each keep their own state,
 * so every start or acquire pairs with a cancel or release on the same object.
 */
package com.lorrebex.qb.features.rtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.lorrebex.libs.base.AppContextHolder

/** Runs [onTimeout] once [start]'s seconds have passed on the main thread, unless [cancel]led first. */
class RtcTimer(private val onTimeout: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One fixed Runnable, so removeCallbacks in cancel finds exactly the one that postDelayed
     * queued.
     */
    private val timeout = Runnable { onTimeout() }

    fun start(seconds: Int) {
        // Cancelling first keeps at most one timeout pending: start(30) after start(10) waits 30 s
        // from now, and 30 becomes 30000 ms.
        cancel()
        handler.postDelayed(timeout, seconds * 1000L)
    }

    fun cancel() = handler.removeCallbacks(timeout)
}

/** Keeps the screen on from a call's start until its waiting screen closes. */
object RtcScreenManager {
    private var lock: PowerManager.WakeLock? = null

    @Suppress("DEPRECATION")
    fun acquire() {
        if (lock != null) return
        val power = AppContextHolder.context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The 60 s timeout frees the lock by itself if release is never called.
        lock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "qb:call").apply { acquire(60_000L) }
    }

    fun release() {
        // Releasing a lock that is no longer held throws, and the timed lock can reach that state
        // after 60 s; clearing the field lets acquire make a new lock.
        lock?.takeIf { it.isHeld }?.release()
        lock = null
    }
}

/** A call screen was opened with no call going on. */
open class RtcException(message: String = "no call") : IllegalStateException(message)

/** The call's state was read when there is no call. */
class RtcCallException : RtcException()
