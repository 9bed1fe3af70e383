/*
 * Runs only while someone is signed in, in this order: switch PrefBoolean to this user's scope if
 * it holds another user, set up SessionCleaner, pass the nickname, first photo url and gender to
 * RtmManager, log in with the token, then listen for call invites.
 */
package com.lorrebex.qb.util

import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.SessionCleaner
import com.lorrebex.rtm.RtmManager

/** Signed-in setup the home screen makes sure of: the user's own preference scope, the messaging profile and incoming calls. */
object AppInitializer {
    fun init() {
        if (!LoginUserManager.isLoggedIn) return
        val userId = LoginUserManager.userId
        if (PrefBoolean.userId != userId) PrefBoolean.switchUser(userId)
        SessionCleaner.initAfterLogin(userId)
        RtmManager.updateUserInfo(
            userId.toString(), LoginUserManager.nickName, LoginUserManager.photoList.firstOrNull()?.url, LoginUserManager.gender
        )
        RtmManager.login(com.lorrebex.libs.base.AppContextHolder.context, LoginUserManager.token)
        com.lorrebex.qb.features.rtc.RtcCallManager.listenInvites()
    }
}
