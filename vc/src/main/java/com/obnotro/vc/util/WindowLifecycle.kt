/*
 * Process-wide singleton that tracks activities and the app's foreground state. onActivityCreated
 * and onActivityDestroyed keep weak references in runningActivities and run shutdown work once the
 * list empties. Resume and pause maintain currentActivityRef and push true or false into
 * activityLifeData, which the init block's observers watch. Started and stopped callbacks count
 * started activities to detect a return to foreground and to schedule stopCheckTask when the app
 * goes to the background. onStateChanged reports foreground duration and switches IM offline push
 * on lifecycle start and stop events.
 */
package com.obnotro.vc.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.tencent.imsdk.v2.V2TIMManager
import com.obnotro.common.XLog
import com.obnotro.common.util.UnStickyLiveData
import com.obnotro.libs.statistics.main.Statistic
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.launch.LaunchActivity
import com.obnotro.vc.func.match.MatchManager

import app.image.ViewUtils
import app.im.message.updateValue
import app.agora.call.UserAgoraManager
import app.agora.call.state.CallStateManager
import app.main.guide.FemaleNewUserGuideMgr
import app.main.guide.ResumeObserver
import app.im.session.BackgroundImCallback
import app.im.session.ForegroundImCallback
import app.im.session.ImSessionManager
import app.user.info.UserInfoMgr
import app.player.media.PreDownloader
import app.chat.room.controller.FirstLaunchPrefs
import app.chat.room.controller.GoogleIdStore
import app.chat.room.controller.PendingActionsObserver
import app.chat.room.controller.RewardPopupManager
import app.chat.room.controller.WindowLifecycleTickRunnable

import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.ArrayList

object WindowLifecycle : Application.ActivityLifecycleCallbacks, Closeable, LifecycleEventObserver {

    val activityLifeData: MutableLiveData<Boolean> = MutableLiveData()
    var runningActivities = ArrayList<WeakReference<Activity>>()
    var startedActivityCount = 0 // 标识有多少acitivity是start状态
    /**
     * When true, the next return to foreground publishes 1 to unstickyStateLiveData and may open
     * the invite screen; the flag is cleared at that point.
     */
    var pendingInviteCheck = false
    val unstickyStateLiveData = UnStickyLiveData<Int>() // 用于前后台切换

    var foregroundStartTime: Long = 0

    // Declared before init, which already posts it.
    val stopCheckTask = WindowLifecycleTickRunnable.instance

    /**
     * Runs once, on first access to the object. The guide observer is added only when
     * isFirstEnterGuide holds and gender is not 0; a missing profile also passes, since null is
     * not equal to 0.
     */
    init {
        activityLifeData.observeForever(
            PendingActionsObserver(
                RewardPopupManager.lazyInstance.value
            )
        )

        val mgr = FemaleNewUserGuideMgr.getInstance()
        if ((UserInfoMgr.instance.userProfile.value?.gender != 0) && mgr.isFirstEnterGuide) {
            activityLifeData.observeForever(ResumeObserver(mgr))
        }
    }


    var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Returns null between a pause and the next resume, or after the activity has been
     * garbage-collected.
     */
    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    override fun close() {
        if (currentActivityRef != null) {
            currentActivityRef = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Any activity other than LaunchActivity that is created while loginPending is false
        // gets replaced by LaunchActivity. It is still added to runningActivities below.
        if (!ImSessionManager.loginPending && activity !is LaunchActivity) {
            XLog.w(
                "xx",
                "通过im的状态判断是否是正常打开，为不正常打开"
            )
            activity.startActivity(Intent(activity, LaunchActivity::class.java))
            activity.finish()
        }
        runningActivities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing through the iterator avoids a ConcurrentModificationException while the list is
        // scanned.
        runningActivities.iterator().let {
            while (it.hasNext()) {
                val ref = it.next()
                if (ref.get() == activity) {
                    it.remove()
                }
            }
        }
        // Runs only when no tracked references remain: it resets call state, finishes matching and
        // shuts down PreDownloader.
        if (runningActivities.size == 0) {
            // 应用彻底关闭
            CallStateManager.instance.reset()
            MatchManager.instance.finishMatch(10)
            PreDownloader.getInstance().shutdown()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivityRef = null
        activityLifeData.updateValue(false)
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        activityLifeData.updateValue(true)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivityCount == 0) {
            // 从后台切回前台
            if (pendingInviteCheck) {
                unstickyStateLiveData.value = 1
                pendingInviteCheck = false
                val callManager = UserAgoraManager.getInstance()
                if (callManager.inRoom && arrayOf(2, 4).contains(callManager.callState)) {
                    // && binds tighter than ||, so role 3 qualifies only together with
                    // isExpandMatch and not isExpandAnswered, while roles 2 and 4 need nothing
                    // more.
                    if (callManager.callRole == 2 ||
                        callManager.callRole == 4 ||
                        callManager.callRole == 3 &&
                        callManager.isExpandMatch &&
                        !callManager.isExpandAnswered
                    ) {
                        // Skipped when the activity being started is the invite screen itself, so
                        // it is not launched on top of itself.
                        if (activity !is AgoraInviteActivity) {
                            AgoraInviteActivity.start(activity)
                        }
                    }
                }
            } else {
                // Cancels a stopCheckTask still queued from the last stop, so a quick return to
                // foreground does not run it.
                ViewUtils.mainHandler.removeCallbacks(stopCheckTask)
            }
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (0 == startedActivityCount) {
            // With zero delay the task runs on a later main-loop pass, which leaves a window in
            // which a new onActivityStarted can still remove it.
            ViewUtils.mainHandler.postDelayed(stopCheckTask, 0)
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            foregroundStartTime = System.currentTimeMillis()
            V2TIMManager.getOfflinePushManager().doForeground(ForegroundImCallback())
        } else if (event == Lifecycle.Event.ON_STOP) {
            val isFirstLaunch = FirstLaunchPrefs.instance.isFirstLaunch
            val firstLaunchFlag = FirstLaunchPrefs.instance.firstLaunchFlag
            // Whole seconds since the last ON_START, truncated; for example, 90,500 ms gives 90.
            val durTime = (System.currentTimeMillis() - foregroundStartTime) / 1000

            Statistic.insert19(
                isFirstLaunch,
                firstLaunchFlag,
                1,
                durTime,
                GoogleIdStore.getInstance().gaid,
                "null",
                200,
                UserInfoMgr.instance.getUserId().toString(),
                UserInfoMgr.instance.userProfile.value?.gender?.toString()
            )
            V2TIMManager.getOfflinePushManager().doBackground(0, BackgroundImCallback())
        }
    }
}
