/*
 * Manages per-user folders under files/session. The first launch wipes the root and creates it
 * again, login creates the user's folder and starts the reloads, and cleanSession deletes other
 * users' folders.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.AppDispatchers
import java.io.File
import kotlinx.coroutines.launch

/** Keeps the per-user session folders (files/session/<userId>) in order. */
object SessionCleaner {
    /**
     * The path is read again on each use, so AppContextHolder.context must be set first.
     */
    private val root: File get() = File(AppContextHolder.context.filesDir, "session")

    fun prepare() {
        root.mkdirs()
    }

    /** Removes the session data of every user other than [userId]. */
    fun cleanSession(userId: Int) {
        // For example, userId 42 keeps "42" and deletes "17" and any loose files; a missing root
        // lists as null and nothing is deleted.
        root.listFiles()?.filter { it.name != userId.toString() }?.forEach { it.deleteRecursively() }
    }

    /** A fresh install starts without session data left over from an earlier one. */
    fun initFirstLaunch() {
        root.deleteRecursively()
        root.mkdirs()
    }

    val instance: SessionCleaner get() = this

    /** Sets up the logged-in user's session and reloads the profile, the after-login data and the server's config keys. */
    fun initAfterLogin(userId: Int) {
        File(root, userId.toString()).mkdirs()
        LoginUserManager.observeUserFlows()
        AppDispatchers.scope().launch {
            // The three refreshes run in order, only after this returns, and a throw here skips
            // them.
            afterLoginInnerCoroutine(userId)
            ConfigManager.refresh()
            PayInManager.refresh()
            WalletManager.refresh()
        }
    }

    /** Ends the signed-in session (kicked off). */
    fun clear() = LoginUserManager.clearUserInfo()
}
