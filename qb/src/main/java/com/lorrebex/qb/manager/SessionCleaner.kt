package com.lorrebex.qb.manager

import com.lorrebex.libs.base.AppContextHolder
import java.io.File

/** Keeps the per-user session folders (files/session/<userId>) in order. */
object SessionCleaner {
    private val root: File get() = File(AppContextHolder.context.filesDir, "session")

    fun prepare() {
        root.mkdirs()
    }

    /** Removes the session data of every user other than [userId]. */
    fun cleanSession(userId: Int) {
        root.listFiles()?.filter { it.name != userId.toString() }?.forEach { it.deleteRecursively() }
    }

    /** A fresh install starts without session data left over from an earlier one. */
    fun initFirstLaunch() {
        root.deleteRecursively()
        root.mkdirs()
    }

    /** Sets up the logged-in user's session and reloads the profile from the server. */
    fun initAfterLogin(userId: Int) {
        File(root, userId.toString()).mkdirs()
        LoginUserManager.observeUserFlows()
    }
}
