/*
 * Both entry points end in LoginUserManager.initUserInfo, launched as a coroutine on
 * AppDispatchers' scope, so callers return before the profile has been reloaded.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.AppDispatchers
import kotlinx.coroutines.launch

/** The signed-in session as a whole. */
object UserManager {
    /** After sign-up or sign-in: reloads the user's profile from the server into the stored state. */
    fun refreshSession() {
        // Fire-and-forget: nothing waits for the reload or reports its result.
        AppDispatchers.scope().launch { LoginUserManager.initUserInfo() }
    }

    /** The same while signed in: keeps the stored profile (level, VIP state, ...) in step with the server. */
    fun refreshIfSignedIn() {
        if (LoginUserManager.isLoggedIn) refreshSession()
    }
}
