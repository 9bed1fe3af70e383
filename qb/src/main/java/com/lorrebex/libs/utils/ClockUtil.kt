/*
 * Current wall-clock time in milliseconds; currentTimeMillis is the same value under another name.
 */
package com.lorrebex.libs.utils

/** Time source of the app. */
object ClockUtil {
    fun now(): Long = System.currentTimeMillis()

    fun currentTimeMillis(): Long = now()
}
