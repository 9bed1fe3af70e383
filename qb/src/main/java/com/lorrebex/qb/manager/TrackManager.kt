/*
 * Writes one AppLogger2 line per finished page, with this object as the log source; nothing is
 * stored.
 */
package com.lorrebex.qb.manager

import logging.AppLogger2

/** Page visit tracking: which page (type) closed and where it was entered from. */
object TrackManager {
    fun onPageFinish(type: Int, entrance: String) {
        AppLogger2.log(this, "track", "page $type finished, entrance $entrance")
    }
}
