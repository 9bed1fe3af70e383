/*
 * Date and time formatting built on java.util.Calendar and Android's DateUtils, using the device's
 * default time zone and locale.
 */
package com.lorrebex.libs.utils

import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date and duration formatting for the record buttons and the birthday check. */
object DateUtil {
    /** Milliseconds as "mm:ss" (e.g. 15000 -> "00:15"). */
    fun formatDuration(millis: Long): String {
        val seconds = (millis / 1000).coerceAtLeast(0)
        // Minutes are not folded into hours, so 3725000 ms gives 3725 s and "62:05"; negative
        // input shows "00:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** Full years from [birthday] to today. */
    fun getAge(birthday: Date): Int {
        val born = Calendar.getInstance().apply { time = birthday }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        // One year is taken off while this year's birthday is still ahead: born on the 20th and
        // today the 10th of the same month, the year difference drops by one.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--
        return age
    }

    /** Whether the two times fall on the same calendar day. */
    fun isSameDay(a: Long, b: Long): Boolean {
        val x = Calendar.getInstance().apply { timeInMillis = a }
        val y = Calendar.getInstance().apply { timeInMillis = b }
        // Year and day of year together identify a calendar day in the default time zone.
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR)
    }

    /** When a user was last online, relative to now ("5 minutes ago"); blank when unknown. [full]: days and older as a date too. */
    fun formatTime(context: android.content.Context, time: Long, full: Boolean): String {
        if (time <= 0) return ""
        // Values below ten billion are seconds and are scaled to milliseconds, the same rule as
        // CoinFormatter.isNewUser.
        val millis = if (time < 10000000000L) time * 1000L else time
        val flags = if (full) android.text.format.DateUtils.FORMAT_SHOW_DATE else 0
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS, flags).toString()
    }
}
