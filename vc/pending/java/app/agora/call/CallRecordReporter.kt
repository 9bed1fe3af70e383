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
            // Runs only while callState is 8 (in a call), so a late or repeated run does nothing.
            if (callState != 8) return
            leaveVideoChannel()
            CallMessageSender.sendEndCallMessage(remoteUserId, remoteNickname, channelName, msgToken, 1, callStartTime, chatFrom, if(callRole == 1 || callRole == 3) UserInfoMgr.instance.userId else remoteUserId.toLong(), 3, callRole != 3)
            // Keep callStartTime before resetCallState, which may clear it before endCall reads
            // it.
            val startTime = callStartTime
            resetCallState()
            DeductionUtil.endCall(startTime, channelName, callRole, 1)
            // callRole is read after resetCallState; role 0 skips saving the record.
            val role = callRole
            if(role != 0 && remoteProfile != null) {
                // Status 2 is for role 2, or role 3 when the match was expanded and not answered;
                // every other case is 1.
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
            cleanUp()
            // Quality 2 is passed to all listeners after cleanUp.
            for(listener in listeners) listener.onNetworkQualityChanged(2)
        }
    }
}
