/*
 * Reads each push switch from the signed-in user's push options by key; nothing here changes them.
 */
package com.lorrebex.qb.features.settings

import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.qb.manager.LoginUserManager

/** The per-kind push switches, "0".."7", as the user's push options keep them. */
class PushNotificationsViewModel : BaseViewModel() {
    fun isPushEnabled(key: String): Boolean = LoginUserManager.hasPushOption(key)
}
