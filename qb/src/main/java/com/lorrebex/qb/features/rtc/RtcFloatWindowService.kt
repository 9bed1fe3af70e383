/*
 * Shows a floating call view over other apps and keeps an unbound service running while that view
 * is up. The current call's type picks an audio or a video view; stopping closes a profile screen
 * opened from the window, removes the view and stops the service, so `startFloatWindow` and
 * `stopFloatWindow` are meant to be called in pairs.
 */
package com.lorrebex.qb.features.rtc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.qb.features.rtc.ui.RtcAudioView
import com.lorrebex.qb.features.rtc.ui.RtcVideoView
import com.lorrebex.qb.features.user.UserProfileActivity
import floatwindow.FloatWindowHelper
import tracker.ActivityTracker

class RtcFloatWindowService : Service() {

    /**
     * Returning null means the service can only be started and stopped, never bound; its lifetime
     * is driven entirely by the companion functions.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        fun startFloatWindow() {
            // A callType of 0 selects the audio view; any other value, for example 1, falls
            // through to the video view.
            if (RtcCallManager.currentCall().callType == 0) {
                FloatWindowHelper.showView(AppContextHolder.appContext(), RtcAudioView(AppContextHolder.appContext()))
            } else {
                FloatWindowHelper.showView(AppContextHolder.appContext(), RtcVideoView(AppContextHolder.appContext()))
            }
            val intent = Intent(AppContextHolder.appContext(), RtcFloatWindowService::class.java)
            AppContextHolder.appContext().startService(intent)
        }

        fun stopFloatWindow() {
            (ActivityTracker.getCurrentActivity() as? UserProfileActivity)?.apply {
                // The profile screen is finished only when its `KEY_FROM` extra is 0 or missing,
                // since 0 is also the default here.
                if (intent.getIntExtra("KEY_FROM", 0) == 0) finish()
            }
            FloatWindowHelper.removeView(AppContextHolder.appContext())
            val intent = Intent(AppContextHolder.appContext(), RtcFloatWindowService::class.java)
            AppContextHolder.appContext().stopService(intent)
        }
    }

}
