/*
 * Formatting and small checks for counts, coins, text and user state; each is a pure function of
 * its arguments except isNewUser, which reads the clock.
 */
package com.lorrebex.libs.utils

/**
 * Badge counts cap at 99, so 150 shows as 99+. Coin amounts use Locale.ROOT, so 2.5 keeps a dot as
 * its separator in every locale, and 7.0 shows as 7.
 */
object CoinFormatter {
    /** Counts shown in badges: above 99 as "99+". */
    fun format(count: Int): String = if (count > 99) "99+" else count.toString()

    /** [text] kept in its own direction inside text of either direction (a name in brackets). */
    fun format(text: String): String? = androidx.core.text.BidiFormatter.getInstance().unicodeWrap(text)

    /** An amount of coins: whole amounts without decimals, others with one. */
    fun format(amount: Float): String = if (amount % 1f == 0f) amount.toInt().toString() else String.format(java.util.Locale.ROOT, "%.1f", amount)

    fun formatInt(amount: Int): String = amount.toString()

    fun setSpan(text: android.text.Spannable, span: Any, start: Int, end: Int, flags: Int) = text.setSpan(span, start, end, flags)

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** Registered (seconds or milliseconds) less than a day ago. */
    fun isNewUser(registerTime: Long): Boolean {
        // Values from 1 up to just below ten billion are taken as seconds and scaled to
        // milliseconds, so 1500000000 becomes 1500000000000; 0 and negatives fail the time > 0
        // check.
        val time = if (registerTime in 1L until 10000000000L) registerTime * 1000L else registerTime
        return time > 0 && System.currentTimeMillis() - time < 24L * 60 * 60 * 1000
    }

    /** A VIP level above 0 is a VIP. */
    fun isVip(vipLevel: Int): Boolean = vipLevel > 0

    fun hasVip(vipLevel: Int): Boolean = isVip(vipLevel)
}
