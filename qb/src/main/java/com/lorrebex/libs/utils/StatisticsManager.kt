/*
 * Runs a block on a receiver, logging any Exception as a warning instead of throwing it; Errors
 * still propagate.
 */
package com.lorrebex.libs.utils

import android.util.Log

/** Statistics work that must never break the caller: failures are logged and dropped. */
object StatisticsManager {
    fun <T> safeRun(receiver: T, block: T.() -> Unit) {
        try {
            receiver.block()
        } catch (e: Exception) {
            Log.w("StatisticsManager", "statistics step failed", e)
        }
    }
}
