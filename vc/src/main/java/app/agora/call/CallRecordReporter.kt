/*
 * Ends a call that is in state 8, as a Runnable run against the shared UserAgoraManager. It leaves
 * the video channel, sends the end-call message, ends deduction through DeductionUtil, saves a
 * call record when the role and remote profile allow it, then resets the call and tells every
 * listener.
 */
package app.agora.call

import android.os.SystemClock
import app.image.ServerTimeSync
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.CallRecord

/**
 * 通话结束处理：离开频道、发送结束消息、结束扣费并保存通话记录
 */
class CallRecordReporter(
    private val session: UserAgoraManager
) : Runnable {
    override fun run() {
        with(session) {
            // Any state other than 8 makes the run do nothing.
            if (callState != 8) return
            leaveVideoChannel()
            // The user-id argument is the local user's id when callRole is 1 or 3, and the remote
            // user's id otherwise; the last flag is false only for role 3.
            sendEndCallMessage(remoteUserId, remoteNickname, channelName, token, 1, callStartTime, chatFrom, if(callRole == 1 || callRole == 3) UserInfoMgr.instance.userId else remoteUserId.toLong(), 3, callRole != 3)
            val startTime = callStartTime
            DeductionUtil.endCall(startTime, channelName, callRole, 1)
            // Role 0 skips saving the record.
            val role = callRole
            if(role != 0 && remoteProfile != null) {
                // Status is 2 for role 2, or for role 3 when isExpandMatch is set and
                // isExpandAnswered is not; for example role 3, expand match, unanswered gives 2,
                // while role 1 gives 1.
                val status = if(role != 2 && (role != 3 || !isExpandMatch || isExpandAnswered)) 1 else 2
                saveCallRecord(
                    CallRecord(
                        channelName,
                        remoteUserId.toLong(),
                        remoteProfile?.avatar ?: "",
                        remoteProfile?.nickname ?: "",
                        remoteProfile?.verifyState ?: 0,
                        if(ServerTimeSync.isSynced) SystemClock.elapsedRealtime() + ServerTimeSync.timeOffset else System.currentTimeMillis(),
                        callStartTime,
                        status
                    )
                )
            }
            // Clears the call (state, channel, peer, timers) once its record is taken.
            resetCallState()
            // Quality 2 is passed to all listeners after the reset.
            for(listener in listeners) listener.onNetworkQualityChanged(2)
        }
    }
}
