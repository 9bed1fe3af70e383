package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import kotlinx.coroutines.launch

/** Keeps the stored VIP state in step with the server (the user's profile). */
object VipNavigator {
    fun refresh() {
        if (!LoginUserManager.isLoggedIn) return
        AppDispatchers.scope().launch {
            val info = runCatching { ApiClient.service.getUserInfo(IdRequest(LoginUserManager.userId.toString())) }.getOrNull()
            val user = info?.data ?: return@launch
            if (info.code == 0) LoginUserManager.realVip = user.realVip
        }
    }
}
