/*
 * Sets showAge from the login info: new users get it from showAgeFlag and return Unit, while
 * everyone else gets true and returns the server update's result.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.utils.CoinFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.handleShowAgeCoroutine(info: CallInfo): Any {
    val isNewUser = CoinFormatter.isNewUser(info.registerTime)
    if (isNewUser) {
        LoginUserManager.showAge =  info.showAgeFlag == 1
        return Unit
    }
    LoginUserManager.showAge = true

    val request = async { handleShowAgeRequestCoroutine() }
    return request.await()
}
