/*
 * Sets up process-wide state at application start: activity tracking, a per-user preference scope,
 * a background session cleanup gated by a stored flag, language setup, an HTTP response cache,
 * push dispatch and RTC lifecycle callbacks.
 */
package com.lorrebex.qb

import android.net.http.HttpResponseCache
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.features.rtc.RtcLifecycleCallbacks
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.SessionCleaner
import com.lorrebex.qb.util.PushDispatcher
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger2
import push.PushManager
import tracker.ActivityTracker

class MainApp : AppContextHolder() {

    override fun onCreate() {
        super.onCreate()
        // Preference flag that defaults to true; while it is still true, the session cleanup below
        // is skipped.
        val isFirstShowDialog by PrefBoolean.create( "iRc1HDUFUnSPex0B",true)
        registerActivityLifecycleCallbacks(ActivityTracker)
        // A user id of zero skips the switch and leaves the preferences in their current scope.
        if(LoginUserManager.userId != 0) {
            PrefBoolean.switchUser(LoginUserManager.userId)
        }
        if(!isFirstShowDialog) {
            // Cleanup runs off the main thread, and prepare is called before cleanSession in the
            // same coroutine.
            AppDispatchers.scope().launch(Dispatchers.IO) {
                SessionCleaner.prepare()
                SessionCleaner.cleanSession(LoginUserManager.userId)
            }
        }
        AppLogger2.log(this,"handleUserInfo","handleUserInfo-1->${LoginUserManager.userId}")
        LanguageHelper.init(this)

        // SVGA 缓存 (54MB)
        val cacheDir = File(applicationContext.cacheDir, "svga_cache")
        // The 54L literal keeps the product a Long, which comes to 56,623,104 bytes.
        HttpResponseCache.install(cacheDir, 54L * 1024 * 1024)

        PushManager.register(PushDispatcher)

        registerActivityLifecycleCallbacks(RtcLifecycleCallbacks)

    }

}
