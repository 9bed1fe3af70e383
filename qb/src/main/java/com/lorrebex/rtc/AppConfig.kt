/*
 * Reads the Zego app id from LoginUserManager's config on each call; with no config or no id, the
 * answer is 0.
 */
package com.lorrebex.rtc

import com.lorrebex.qb.manager.LoginUserManager

/** The RTC settings: the Zego app id, from the server's config. */
object AppConfig {
    val instance get() = this

    fun appId(): Long = LoginUserManager.appConfig?.zegoAppId ?: 0L
}
