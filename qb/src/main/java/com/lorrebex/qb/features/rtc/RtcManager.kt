/*
 * Manages the one Zego engine. preload makes sure the app id is known, create builds a fresh
 * engine for each call, and release tears it down. create always releases the previous engine
 * first, so at most one exists and engine points to it.
 */
package com.lorrebex.qb.features.rtc

import com.lorrebex.rtc.RtcEngine
import android.app.Application
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.EmptyRequest
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.rtc.AppConfig
import com.lorrebex.rtc.zego.Zego
import kotlinx.coroutines.launch
import rtc.IRtcEventListener

/** The call engine: readied ahead of the first call (the Zego app id from the server's config), made for each call. */
object RtcManager {
    var prepared = false
        private set

    /** The engine of the call in progress. */
    var engine: RtcEngine? = null
        private set

    /** Readies the engine ahead of the first call (run when the home screen goes idle): it needs the app id. */
    fun preload() {
        // An app id that is already known means nothing needs fetching.
        if (AppConfig.appId() != 0L) {
            prepared = true
            return
        }
        AppDispatchers.scope().launch {
            val result = AppDispatchers.request { ApiClient.service.getAppConfig(EmptyRequest()) }
            if (result.isSuccess) LoginUserManager.appConfig = result.data
            // Prepared only if the fetched config yields a non-zero app id; a failed request
            // leaves it unprepared.
            prepared = AppConfig.appId() != 0L
        }
    }

    /** A Zego engine for one call ([callType] 0 voice, 1 video), publishing [selfStreamId] and playing [targetStreamId]. */
    fun create(callType: Int, selfStreamId: String, targetStreamId: String, listener: IRtcEventListener): RtcEngine {
        release()
        return Zego(callType, selfStreamId, targetStreamId, listener).also {
            it.createEngine(AppContextHolder.context.applicationContext as Application)
            engine = it
        }
    }

    /** Leaves the room and drops the engine. */
    fun release() {
        // With no engine, both calls are skipped.
        engine?.leaveChannel()
        engine?.destroy()
        engine = null
    }

    /** Drops the engine state, e.g. when the user signs out. */
    fun reset() {
        release()
        // Cleared so that the next preload checks the app id again.
        prepared = false
    }
}
