/*
 * Reacts to kick-off events by storing the first one on LoginUserManager and ignoring any others
 * while pendingDialog is set; a main-thread coroutine then reports the kick-off, registers the
 * kicked-offline observer and clears the session.
 */
package com.lorrebex.qb.manager

import tracker.ActivityTracker
import events.KickOffEvent
import logging.AppLogger2
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.UserIdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object KickOffListener : (KickOffEvent) -> Unit {
    override fun invoke(event: KickOffEvent) {
        handleKickOff(event)
    }

    private fun handleKickOff(event: KickOffEvent) {
        AppLogger2.log(LoginUserManager, "onKickedOffline", "2")
        // A kick-off is already being handled
        if (LoginUserManager.pendingDialog != null) {
            return
        }
        // Set before launching, so a second event that arrives before the coroutine runs is
        // already dropped.
        LoginUserManager.pendingDialog = event
        AppDispatchers.scope().launch(Dispatchers.Main.immediate) {
            AppLogger2.log(this, "onKickedOffline", "4")
            val apiRst = AppDispatchers.request {
                ApiClient.service.service().reportKickedOffline(
                    UserIdRequest(event.userId, 1)
                )
            }
            // A failed report is handled but does not stop the observer registration or the
            // session clearing below.
            if (!apiRst.isSuccess) {
                AppDispatchers.handleError(apiRst, false)
            }
            LoginUserManager.pendingDialog = event
            ActivityTracker.currentActivity().observeForever(LoginUserManager.kickedOfflineEventObserver)
            SessionCleaner.instance.clear()
        }
    }
}
