package com.lorrebex.qb.manager

/** Keeps the stored VIP state in step with the server (the user's profile). */
object VipNavigator {
    fun refresh() = UserManager.refreshIfSignedIn()
}
