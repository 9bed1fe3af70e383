/*
 * Re-enables video and voice calls and restarts user flow observation, then refreshes the chat
 * screen: the private photo icon, a tip, and page visibility 0.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.R
import com.lorrebex.qb.manager.LoginUserManager

class ResetLoginAction(private val activity: ChatToUserActivity) : () -> Unit {
    override fun invoke() {
        LoginUserManager.setVideoCallOpen(true)
        LoginUserManager.setVoiceCallOpen(true)
        LoginUserManager.observeUserFlows()
        this.activity.updatePrivatePhotoIcon()
        this.activity.showTip(R.string.H2)
        ChatPageHelper.setPageVisibility(this.activity, 0)
    }
}
