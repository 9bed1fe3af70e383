package com.lorrebex.libs.utils

object CoinFormatter {
    /** Counts shown in badges: above 99 as "99+". */
    fun format(count: Int): String = if (count > 99) "99+" else count.toString()

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
