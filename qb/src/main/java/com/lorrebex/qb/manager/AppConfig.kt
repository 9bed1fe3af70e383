/*
 * Fetches the server config on each refresh and spreads it: the whole response goes to
 * LoginUserManager.appConfig, the full-screen host replaces its default only when the server sends
 * one, and the phone sign-in flag is published to observers.
 */
package com.lorrebex.qb.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest
import kotlinx.coroutines.launch

/** Server switches of the app, loaded from the config route. */
object AppConfig {
    /** Pages from this host open full screen in the web screen. */
    var fullScreenHost: String = "fullscreen"
        private set
    private val phoneLogin = MutableLiveData<Boolean>()

    /** Whether phone sign-in is offered; asks the server once and keeps the answer. */
    fun phoneLoginEnabled(): LiveData<Boolean> {
        // The value stays null until a fetch succeeds, so each call before that, or after a failed
        // fetch, starts another fetch.
        if (phoneLogin.value == null) refresh()
        return phoneLogin
    }

    fun refresh() {
        AppDispatchers.scope().launch {
            val result = runCatching { ApiClient.service.getAppConfig(EmptyRequest()) }.getOrNull()
            val config = result?.data ?: return@launch
            LoginUserManager.appConfig = config
            config.fullScreenHost?.let { fullScreenHost = it }
            phoneLogin.value = config.phoneLogin
        }
    }
}
