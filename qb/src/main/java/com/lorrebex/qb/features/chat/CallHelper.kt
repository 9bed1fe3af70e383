package com.lorrebex.qb.features.chat

import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.features.rtc.RtcCallManager
import kotlinx.coroutines.launch

/** Starts calls and sends voice messages from the chat screen. [paid]: the call was confirmed as a paid one. */
object CallHelper {
    fun startVideoCall(activity: ChatToUserActivity, paid: Boolean) {
        RtcCallManager.onCallStarted(RtcCallManager.VIDEO)
    }

    fun startAudioCall(activity: ChatToUserActivity, paid: Boolean) {
        RtcCallManager.onCallStarted(RtcCallManager.AUDIO)
    }

    /** A voice call again after the previous one ended. */
    fun startAudioAgain(activity: ChatToUserActivity, paid: Boolean) {
        RtcCallManager.onCallEnded()
        startAudioCall(activity, paid)
    }

    fun sendVoiceMessage(activity: ChatToUserActivity) {
        val path = activity.recordResult?.path() ?: return
        activity.lifecycleScope.launch {
            if (!activity.chatViewModel.sendVoice(path)) ToastUtils.show(activity, R.string.e_net_unavailable)
        }
    }
}
