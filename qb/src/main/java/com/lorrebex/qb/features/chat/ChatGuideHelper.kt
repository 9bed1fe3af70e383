/*
 * Holds a no-op refresh, so callers can call it now; calling it changes nothing.
 */
package com.lorrebex.qb.features.chat

/**
 * The chat's purchase guides, which offer the one-time pack until it is bought. The guides are not in this
 * build, so a refresh after the pack is bought has nothing to update yet.
 */
object ChatGuideHelper {
    fun refresh() {}
}
