/*
 * Tracks how long a guide video plays and, when playback reports state 4 or endGuide is called
 * directly, requests a reward for that time and publishes the outcome through LiveData. The
 * elapsed wall-clock time becomes both an mm:ss string for display and a rounded-up minute count
 * for the request. loading stays true while the request runs, and rewardResult gets the time
 * string with the returned points, or null on error. The player is attached from outside, and
 * onCleared detaches it, releases it and drops pending handler messages.
 */
package com.obnotro.vc.func.main.guide

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.message.CommonUtils
import app.main.guide.FemaleNewUserGuideMgr
import app.main.guide.ProgressHandlerCallback
import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.NewUserGuideRewardRequest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class FemaleNewUserGuideViewModel : ViewModel(), Player.Listener {

    private val guideApi = ServiceFactory.getService(ApiService::class.java)

    val loading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Float>()
    val rewardResult = MutableLiveData<Pair<String?, Float>?>()
    val handler = Handler(Looper.getMainLooper(), ProgressHandlerCallback(this))
    var startTime: Long = 0
    var endTime: Long = 0

    var player: ExoPlayer? = null

    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            4 -> { // 视频播放结束
                endGuide()
            }
        }
    }

    /**
     * 结束过新手引导, 领取奖励得象钱
     */
    fun endGuide() {
        CommonUtils.setLiveValue(loading, true)
        // endTime is set only on the first call, so a repeated call reuses the same duration.
        if (endTime == 0L) {
            endTime = System.currentTimeMillis()
        }

        // Whole seconds, because the millisecond difference is integer-divided by 1000.
        val totalWatchTime = (endTime - startTime) / 1000
        FemaleNewUserGuideMgr.getInstance().watchedDuration = totalWatchTime

        // Under a minute this is forced to 1, otherwise it is floored: 45 s gives 1 and 150 s
        // gives 2.
        val minute = (if (totalWatchTime < 60) 1L else totalWatchTime / 60).toInt()
        val secondHint = if (totalWatchTime < 60) {
            if (totalWatchTime < 10) "00:0$totalWatchTime" else "00:$totalWatchTime"
        } else {
            // Seconds left after the whole minutes, so 150 s gives 30 and is shown as 02:30.
            val second = totalWatchTime - minute * 60
            if (minute > 9) {
                if (second < 10) "$minute:0$second" else "$minute:$second"
            } else {
                if (second < 10) "0$minute:0$second" else "0$minute:$second"
            }
        }
        CommonUtils.launchRequest(this, {
            // Rounds up to whole minutes: 150 s sends 3 and 120 s sends 2. Anything under 60 s
            // sends 1, because its remainder after subtracting 60 is never positive.
            val usageDuration = (if (totalWatchTime - minute * 60 > 0) minute + 1 else minute)
                    .toInt()
            guideApi.deliverNewUserReward(NewUserGuideRewardRequest(usageDuration))
        }, onSuccess = {
            FemaleNewUserGuideMgr.getInstance().onRewardClaimed(it.points)
            CommonUtils.setLiveValue(rewardResult, Pair(secondHint, it.points))
            CommonUtils.setLiveValue(loading, false)
        }, onError = { code, msg ->
            CommonUtils.setLiveValue(rewardResult, null)
            CommonUtils.setLiveValue(loading, false)
        })
    }

    /**
     * 释放 + 移除消息
     */
    override fun onCleared() {
        player?.removeListener(this)
        player?.release()
        player = null
        // Removes every pending message and callback on this handler, so none runs after the model
        // is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
