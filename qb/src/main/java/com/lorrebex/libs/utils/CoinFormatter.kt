package com.lorrebex.libs.utils

object CoinFormatter {
    /** Counts shown in badges: above 99 as "99+". */
    fun format(count: Int): String = if (count > 99) "99+" else count.toString()

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Registered (seconds or milliseconds) less than a day ago. */
    fun isNewUser(registerTime: Long): Boolean {
        val time = if (registerTime in 1L until 10000000000L) registerTime * 1000L else registerTime
        return time > 0 && System.currentTimeMillis() - time < 24L * 60 * 60 * 1000
    }
}
