/*
 * Holds the last selected tab index and the match-idle flag, and logs each change through
 * AppLogger2; currentTab stays -1 until the first onTabSelected call.
 */
package com.lorrebex.qb.manager

import android.app.Activity
import logging.AppLogger2

/** Notes which home tab is open and whether the match badge is shown, for the statistics log. */
object TabTracker {
    var currentTab = -1
        private set
    var matchIdle = true
        private set

    fun onTabSelected(activity: Activity, index: Int) {
        currentTab = index
        AppLogger2.log(activity, "tab", "selected $index")
    }

    fun onMatchStateChanged(activity: Activity, idle: Boolean) {
        matchIdle = idle
        AppLogger2.log(activity, "tab", "match idle $idle")
    }
}
