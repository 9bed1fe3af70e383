package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import kotlinx.coroutines.launch

/** Reloads the user's level from the server (push event 229). */
object UserLevelManager {
    fun refresh() {
        if (!LoginUserManager.isLoggedIn) return
        AppDispatchers.scope().launch {
            val result = runCatching { ApiClient.service.getUserInfo(IdRequest(LoginUserManager.userId.toString())) }.getOrNull()
            val info = result?.data ?: return@launch
            if (result.code == 0) LoginUserManager.level = info.level
        }
    }
}
