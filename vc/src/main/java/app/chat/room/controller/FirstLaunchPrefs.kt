/*
 * Process-wide singleton for launch bookkeeping: two values persist in global MMKV storage through
 * property delegates, while firstLaunchFlag and launchTimestamp live only in memory and start at
 * false and 0 in each process.
 */
package app.chat.room.controller

import app.image.MMKVProperty

class FirstLaunchPrefs {
    private val firstLaunchPref = MMKVProperty.ofGlobal("KEY_IS_FIRST_LAUNCH_APP", false)
    var isFirstLaunch by firstLaunchPref

    private val installVersionPref = MMKVProperty.ofGlobal("KEY_IS_FIRST_LAUNCH_APP", 0)
    var installVersionCode by installVersionPref

    // 是否是第一次启动
    var firstLaunchFlag: Boolean = false

    var launchTimestamp = 0L

    companion object {
        private val instanceLazy = lazy { FirstLaunchPrefs() }
        val instance: FirstLaunchPrefs by instanceLazy
    }

}
