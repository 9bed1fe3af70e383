/*
 * Reloads the logged-in user's info, then posts a UserStateEvent under EventBus code 12.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.utils.EventBus
import com.lorrebex.qb.manager.LoginUserManager
import events.UserStateEvent

internal object RefreshUserInfo {
    suspend fun run() {
        LoginUserManager.initUserInfo()
        EventBus.post(12, UserStateEvent())
    }
}
