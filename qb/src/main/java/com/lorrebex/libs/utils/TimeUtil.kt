/*
 * Gives the current time as read by ClockUtil.now().
 */
package com.lorrebex.libs.utils

object TimeUtil {
    fun now(): Long = ClockUtil.now()
}
