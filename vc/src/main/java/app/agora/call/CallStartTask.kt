/*
 * Starts billing and keep-alive once the peer has joined, run as a Runnable against the shared
 * UserAgoraManager. For role 3 it first moves the session to state 8 and stops matching. Then,
 * only in state 8, it sends the video quality once, records call id and start second in
 * DeductionUtil, sends the start request to the normal or match endpoint, tells listeners,
 * restarts the heartbeat thread and cancels the remote-join timeout.
 */
package app.agora.call

import android.os.SystemClock
import app.agora.event.StopMatchEvent
import app.im.message.CommonUtils
import app.im.session.WalletManager
import app.image.ServerTimeSync
import app.render.VideoChatImpl
import app.render.VideoQuality
import com.obnotro.common.XLog
import com.obnotro.vc.func.match.MatchManager
import org.greenrobot.eventbus.EventBus

/**
 * 对方进入频道后开始通话：通知分辨率、开始扣费并启动心跳
 */
class CallStartTask(private val session: UserAgoraManager) : Runnable {

    override fun run() {
        with(session) {
            // Role 3 sets state 8 here itself, so the check below passes for it even if the
            // session was not yet in state 8.
            if (callRole == 3) {
                matchCounted = true
                setCallState(8)
                MatchManager.instance.waitSeconds.value = 0
                EventBus.getDefault().post(StopMatchEvent())
                stopCallingTimeout()
            }
            if (callState == 8) {
                // isBeautyEnabled guards the quality message so it goes out on the first run only;
                // if rtcEngine is null nothing is sent, yet the flag still stays set.
                if (!isBeautyEnabled) {
                    isBeautyEnabled = true
                    val videoQuality = VideoQuality.SD
                    rtcEngine?.let {
                        // A data stream is created only while rtcUid is -1, so later runs reuse
                        // the same stream id.
                        if (rtcUid == -1) rtcUid = it.createDataStream(true, true)
                        this.videoQuality = videoQuality
                        VideoChatImpl.getInstance().sendVideoQuality(it, rtcUid, this.videoQuality)
                        XLog.i("Agora", "通知对方切换视频分辨率: " + this.videoQuality.label)
                    }
                }
                val parseLong = remoteUserId.toLong()
                val chanelName = channelName
                val isAnchor = chatFrom
                // A nonzero start time means a start was already recorded and not cleared; it is
                // logged and then overwritten.
                if (DeductionUtil.callStartTime != 0L) XLog.d("Agora", "异常情况 重复开始扣费！！！")
                DeductionUtil.callStartTime = 0
                DeductionUtil.callId = 0
                WalletManager.imageCount = 0
                DeductionUtil.callId = parseLong
                // Start time is kept in whole seconds, from server-adjusted elapsed time when
                // synced; for example 5000123 ms becomes 5000.
                DeductionUtil.callStartTime = (if (ServerTimeSync.isSynced) SystemClock.elapsedRealtime() + ServerTimeSync.timeOffset else System.currentTimeMillis()) / 1000
                XLog.i("Agora", "*************通话开始调用 " + DeductionUtil.callStartTime + " channel:" + chanelName)
                if (isAnchor != "match_call") {
                    CommonUtils.request({ CallStartCoroutine(parseLong, chanelName).run() }, CallStartSuccessLogger.instance, CallStartErrorHandler(parseLong, chanelName))
                } else {
                    CommonUtils.request({ CallStartMatchCoroutine(parseLong, chanelName).run() }, MatchStartCallback, CallFailureHandler(parseLong, chanelName))
                }
                for(listener in listeners) listener.onCallStarted()
                heartbeatStartTime = System.nanoTime()
                // The old heartbeat thread is interrupted and flagged stopped before the new one
                // starts, so the old loop is asked to end before it is replaced.
                heartbeatThread?.interrupt()
                heartbeatThread?.isStopped = true
                heartbeatThread = UserAgoraManager.HeartbeatThread()
                heartbeatThread?.start()
                if (remoteJoinTimeoutTask != null) {
                    XLog.i("Agora", "对方真正进入声网，停止等待对方真正进入声网超时(20秒)")
                    remoteJoinTimeoutTask?.cancel()
                    // purge drops cancelled tasks from the shared timer's queue.
                    timer.purge()
                    remoteJoinTimeoutTask = null
                }
            }
        }
    }
}
