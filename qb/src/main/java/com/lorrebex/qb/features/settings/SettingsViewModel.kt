/*
 * Logs out through the server, then moves to the sign-in screen, and saves the call switches when
 * the screen closes.
 */
package com.lorrebex.qb.features.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import kotlinx.coroutines.launch

/** The settings screen: log out (the server ends the session, then the app goes to the sign-in screen). */
class SettingsViewModel : BaseViewModel() {
    private val navigateHome = MutableLiveData<Unit>()

    fun navigateHomeEvent(): LiveData<Unit> = navigateHome

    fun logout() {
        viewModelScope.launch {
            showLoading()
            // The result is not checked, so the home event fires even if the request fails.
            request { ApiClient.service.logout(EmptyRequest()) }
            dismissLoading()
            navigateHome.value = Unit
        }
    }

    /** Call switches changed on the screen reach the server when it closes. */
    fun onCloseSettings() {
        // Collecting with an empty body runs the flow for its effects and drops its values; the
        // collection stops if the model is cleared first.
        com.lorrebex.qb.manager.LoginUserManager.saveRtcSwitchSet().let { flow -> viewModelScope.launch { flow.collect {} } }
    }
}
