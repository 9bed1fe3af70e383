/*
 * Holds an in-memory map of unread counts by key, which clear empties.
 */
package com.lorrebex.qb.util

/** Chat screen state kept across screens (open peer, unread counts); cleared on sign-out. */
object ChatUiUpdater {
    private val unread = HashMap<String, Int>()

    fun clear() = unread.clear()
}
