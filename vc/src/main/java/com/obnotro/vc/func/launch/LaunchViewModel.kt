/*
 * Chooses the launch destination and publishes it through entranceState: 1 when no user id is
 * stored, 2 when the token was renewed today or renewal succeeds, and 1 on a renewal failure
 * passed to onFailure. A one-second fallback publishes 2 if nothing has been published yet. The
 * routed flag lets only the first of the success, failure and fallback paths emit.
 */
package com.obnotro.vc.func.launch

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.room.controller.LocationUtil
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.ServerTimeSync
import app.im.message.CommonUtils
import app.user.info.LastSyncTimeUpdater
import app.user.info.SessionErrorHandler
import app.user.info.TokenRenewalCoroutine
import app.user.info.UserInfoMgr
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class LaunchViewModel : ViewModel() {

    private val entranceState = MutableLiveData<Int>()
    /**
     * Never reset, so after the first emission later callbacks and fallbacks on this view model
     * stay silent; the not-logged-in branch does not check it.
     */
    private var routed = false

    fun getEntranceState(): MutableLiveData<Int> {
        return entranceState
    }


    fun entranceRouter() {
        // Location is requested on every call, in both branches.
        LocationUtil.requestLocation()
        val userId = UserInfoMgr.getInstance().userId2
        if (userId == -1L) {
            entranceState.setValue(1)
        } else {
            val userInfoMgr = UserInfoMgr.getInstance()
            val onSuccess: () -> Unit = {
                if (!routed) {
                    routed = true
                    entranceState.value = 2 //正常进入应用
                }
            }
            val onFailure: () -> Unit = {
                if (!routed) {
                    routed = true
                    entranceState.value = 1 //未登录
                }
            }

            // With a synced server clock, now is the boot-relative elapsedRealtime plus the stored
            // offset; otherwise it is the device wall clock.
            val now = if (ServerTimeSync.isSynced) {
                SystemClock.elapsedRealtime() + ServerTimeSync.offsetMillis
            } else {
                System.currentTimeMillis()
            }
            val lastRenew = userInfoMgr.lastTokenRenewTime
            // Compares calendar day in the default time zone, and a lastRenew of 0 (never renewed)
            // forces renewal; a renewal at 23:50 checked at 00:10 the next day gives false.
            val isToday = now != 0L && lastRenew != 0L && Date(now).let { today ->
                val last = Date(lastRenew)
                today.year == last.year &&
                        today.month == last.month &&
                        today.date == last.date
            }
            if (isToday) {
                onSuccess()
            } else {
                // SessionErrorHandler receives both callbacks, so an error can still lead to
                // either route.
                CommonUtils.request(
                    { TokenRenewalCoroutine(userInfoMgr)() },
                    LastSyncTimeUpdater(userInfoMgr, onSuccess),
                    SessionErrorHandler(onFailure, onSuccess)
                )
            }
            //添加默认方案
            viewModelScope.launch {
                // Fallback after 1000 ms, so a slow renewal does not hold the splash screen;
                // viewModelScope cancels it if the view model is cleared first.
                delay(1000)
                if (!routed) {
                    routed = true
                    entranceState.value = 2 //正常进入应用
                }
            }
        }
    }

    private val service: ApiService = ServiceFactory.getService(
        ApiService::class.java
    )
}
