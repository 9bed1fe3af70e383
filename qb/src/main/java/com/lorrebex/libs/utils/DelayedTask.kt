package com.lorrebex.libs.utils

import java.util.concurrent.Executors

/** Runs work off the main thread, one task after another. */
object DelayedTask {
    private val executor = Executors.newSingleThreadExecutor()

    fun <T> execute(receiver: T, block: T.() -> Unit) {
        executor.execute { receiver.block() }
    }
}
