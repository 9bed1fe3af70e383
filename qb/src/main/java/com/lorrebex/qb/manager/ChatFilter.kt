/*
 * Two in-memory stores: a word set matched case-insensitively as substrings, and per-call text
 * logs plus a once-only notice set, both keyed by joined ids.
 */
package com.lorrebex.qb.manager

/** Blocked words are not sent to the peer; this version has no word list to check against. */
object SensitiveWordFilter {
    private val words = HashSet<String>()

    fun isSensitive(text: String): Boolean = words.any { text.contains(it, ignoreCase = true) }
}

/** The lines sent in each call (by peer and room), and the chat notices already shown to each peer. */
object ChatFilter {
    private val sent = HashMap<String, MutableList<String>>()
    private val notified = HashSet<String>()

    fun record(peerId: String, roomId: String, text: String) {
        sent.getOrPut("$peerId:$roomId") { ArrayList() }.add(text)
    }

    /**
     * HashSet.add returns false for a pair already present, so each peer and message pair gives
     * true only the first time.
     */
    fun shouldNotify(peerId: String, message: String): Boolean = notified.add("$peerId:$message")
}
