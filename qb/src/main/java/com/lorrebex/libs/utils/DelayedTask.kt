/*
 * Schedules work in two places. A single background thread runs execute blocks in the order given,
 * and a main-thread Handler runs post blocks, tagged by owner so cancel can drop them.
 */
package com.lorrebex.libs.utils

import java.util.concurrent.Executors

/** Runs work off the main thread, one task after another; [post] runs work on the main thread. */
object DelayedTask {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = android.os.Handler(android.os.Looper.getMainLooper())
    val Instance get() = this

    /** Runs [block] on the main thread, tagged with [owner] so [cancel] can drop what is still waiting. */
    fun post(owner: Any, block: () -> Unit) {
        // Using the owner as the Handler token is what lets removeCallbacksAndMessages(owner)
        // remove every waiting block of that owner and no other.
        main.postAtTime(block, owner, android.os.SystemClock.uptimeMillis())
    }

    fun postDelayed(owner: Any, block: () -> Unit, delayMillis: Long) {
        main.postAtTime(block, owner, android.os.SystemClock.uptimeMillis() + delayMillis)
    }

    fun runOnMain(owner: Any, block: () -> Unit) = post(owner, block)

    fun cancel(owner: Any) = main.removeCallbacksAndMessages(owner)

    fun <T> execute(receiver: T, block: T.() -> Unit) {
        executor.execute { receiver.block() }
    }
}
