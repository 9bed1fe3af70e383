/*
 * Delegates to UserManager, which reloads only while someone is signed in.
 */
package com.lorrebex.qb.manager

/** Reloads the user's level from the server (push event 229), with the rest of the stored profile. */
object UserLevelManager {
    fun refresh() = UserManager.refreshIfSignedIn()
}
