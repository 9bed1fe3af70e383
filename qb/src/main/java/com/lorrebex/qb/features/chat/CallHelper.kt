/*
 * Turns chat screen actions into a call through RtcCallManager, or into a voice message through
 * the view model.
 */
package com.lorrebex.qb.features.chat

import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.features.rtc.RtcCallManager
import kotlinx.coroutines.launch

/** Starts calls and sends voice messages from the chat screen. [paid]: the call was confirmed as a paid one. */
object CallHelper {
    fun startVideoCall(activity: ChatToUserActivity, paid: Boolean) = startCall(activity, 1)

    fun startAudioCall(activity: ChatToUserActivity, paid: Boolean) = startCall(activity, 0)

    /** A voice call again after the previous one ended (RtcCallManager clears a call as it ends). */
    fun startAudioAgain(activity: ChatToUserActivity, paid: Boolean) = startAudioCall(activity, paid)

    /** Calls the chat's peer ([callType] 0 voice, 1 video) through the call manager, which opens the call screens. */
    private fun startCall(activity: ChatToUserActivity, callType: Int) {
        // A peer id that is not numeric starts no call.
        val peer = activity.chatViewModel.peerId.toIntOrNull() ?: return
        // callType 1 is video and 0 is voice; the source tag and code go through unchanged.
        RtcCallManager.startCall(activity, peer, callType, "chat_call", 13046)
    }

    fun sendVoiceMessage(activity: ChatToUserActivity) {
        // Nothing is sent when there is no recording.
        val record = activity.recordResult ?: return
        activity.lifecycleScope.launch {
            // The lambda shows the network-unavailable toast; sendVoice decides when it runs.
            activity.chatViewModel.sendVoice(record.path(), record.duration()) { ToastUtils.show(activity, R.string.e_net_unavailable) }
        }
    }
}
