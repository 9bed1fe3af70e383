/*
 * Starts a video call to UserAgoraManager's stored remote user id with the "in_call" tag, then
 * finishes at once, showing no layout.
 */
package com.obnotro.vc.func.main

import android.app.Activity
import android.os.Bundle
import app.agora.call.UserAgoraManager

class EmptyActvity : Activity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agoraManager = UserAgoraManager.getInstance()
        agoraManager.startVideoCall(this, UserAgoraManager.getInstance().remoteUserId, "in_call")

        finish()
    }
}
