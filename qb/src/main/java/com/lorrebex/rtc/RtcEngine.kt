/*
 * Subclasses implement the engine calls, and the fields hold the shared call state. The speaker
 * and camera flags change only through their open setters, so an override must call super to keep
 * them current.
 */
package com.lorrebex.rtc

import android.app.Application
import android.view.View

/**
 * One call's RTC engine ([rtcType] 1: Zego) for [callType] (0 voice, 1 video) at [fps]: the room ([channel]) and
 * [token] the server gives, the local and remote video views, the speaker and camera in use.
 */
abstract class RtcEngine(val rtcType: Int, val callType: Int, val fps: Int) {
    /**
     * Both stay empty until the server's values are set.
     */
    var channel: String = ""
    var token: String = ""
    var localView: View? = null
    var remoteView: View? = null
    var speakerOn = false
        private set
    var frontCamera = true
        private set

    abstract fun createEngine(application: Application)
    abstract fun destroy()
    abstract fun joinChannel(userId: Int)
    abstract fun leaveChannel()
    abstract fun renderView(isLocal: Boolean): View

    open fun setEnableSpeaker(enable: Boolean) {
        speakerOn = enable
    }

    open fun setFrontCamera(enable: Boolean) {
        frontCamera = enable
    }
}
