/*
 * Runs the random-match flow through one shared instance. startMatch moves matchState from 0 to 1
 * and launches a main-thread coroutine that ticks once a second and publishes the elapsed time in
 * waitSeconds. Every third second the coroutine either hands off to a prepared virtual call
 * through MatchHandler or sends a match request, after updateConditions has reset region and
 * gender for non-VIP users. finishMatch ends a match: it reports statistics, cancels on the server
 * after any in-flight request, notifies a matched peer, stops the coroutine and unregisters
 * observers. Activity callbacks track the purchase and subscription screens, and the 180-second
 * timeout waits while either is showing.
 */
package com.obnotro.vc.func.match

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import app.image.ConnectivityHelper
import app.image.MMKVProperty
import app.image.ResourceUtils
import app.image.ToastUtils
import app.image.ViewUtils
import app.im.message.CommonUtils
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.agora.call.DeductionUtil
import app.agora.call.UserAgoraManager
import app.agora.call.VirtualCallManager
import app.agora.call.sendRefuseCallMessage
import app.agora.call.state.CallStateManager
import app.match.callbacks.MatchNetworkErrorObserver
import app.match.callbacks.MatchRegionResetObserver
import app.match.callbacks.MatchStateObserver
import app.match.callbacks.MatchTickRunnable
import app.agora.event.StopMatchEvent
import app.chat.room.controller.PriceInfo
import app.statistics.StatisticsReporter
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import app.subs.SubsMgr
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.bean.AppAreaVo
import com.obnotro.vc.bean.MatchRequest
import com.obnotro.vc.util.WindowLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MatchManager {

    /**
     * Persisted per user, this seeds MatchGender and is rewritten on every setValue; 2 is the
     * fallback and the value that updateConditions resets to.
     */
    private var defaultGender by MMKVProperty.ofUser("KEY_MATCH_GENGER", 2)
    val gender = MatchGender()
    /**
     * Persisted per user like defaultGender and falls back to allRegion, so allRegion must exist
     * before the instance is built.
     */
    private var defaultRegion by MMKVProperty.ofUser("KEY_MATCH_REGION", allRegion)
    val region = MatchRegion()

    /**
     * Only mode 2 changes finishMatch: the window observer stays registered unless the result is
     * 5, and CallStateManager is released unless the result is 3.
     */
    var mode = 0

    // 匹配状态 0-空闲 1-准备匹配接口 2-请求匹配接口
    var matchState = 0
    @JvmField var matchJob: Job? = null
    // The last match request: a cancel waits for it, so that it can't reach the server first.
    private var matchRequest: Job? = null

    // 是否正在取消匹配中
    private var cancelling = false

    // 是否显示了订阅界面
    private var subsShowing = false

    // 是否显示了购买弹窗
    private var buyDialogShowing = false

    // 是否已在第30秒发送过消息
    private var timeoutNotified = false

    /**
     * finishMatch resets this for results 2, 5, 6, 7, 9 and 10, and startMatch considers a virtual
     * call only once it reaches 2.
     */
    var retryCount = 0

    // 是否提示过匹配地区的改变
    private var toastShown = false

    // 入口
    var entrance = "1"

    val matchResult = MutableLiveData<Int>()

    // 等待时间
    val waitSeconds = MutableLiveData(0)

    val isMatching = MutableLiveData(false)

    /**
     * Captured at start, so the conditions toast shows only when a user who started as VIP is now
     * treated as non-VIP.
     */
    private var isVip = false

    @JvmField val windowObserver = MatchStateObserver(this)

    private val connectionObserver = MatchNetworkErrorObserver(this)

    private val vipObserver = MatchRegionResetObserver(this)

    private val handler = MatchHandler(Looper.getMainLooper())

    init {
        SubsMgr.getInstance().isVipLiveData.observeForever(vipObserver)
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // Resuming the purchase or subscription screen marks it as showing, and any other
            // activity posts a MatchTickRunnable to the main handler.
            override fun onActivityResumed(activity: Activity) {
                if (activity is BuyDialogActivity) {
                    buyDialogShowing = true
                } else if (activity is SubsActivity) {
                    subsShowing = true
                } else {
                    ViewUtils.mainHandler.post(MatchTickRunnable(this@MatchManager))
                }
            }

            // A flag clears only when its screen is finishing, so a screen that is merely covered
            // still holds off the timeout.
            override fun onActivityPaused(activity: Activity) {
                if (activity is BuyDialogActivity && activity.isFinishing) {
                    buyDialogShowing = false
                }
                if (activity is SubsActivity && activity.isFinishing) {
                    subsShowing = false
                }
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Writes every value through to defaultGender and stores 2 for null.
     */
    inner class MatchGender() : MutableLiveData<Int>(defaultGender) {
        override fun setValue(value: Int?) {
            super.setValue(value)
            defaultGender = value ?: 2
        }
    }

    /**
     * Writes every value through to defaultRegion and stores allRegion for null.
     */
    inner class MatchRegion() : MutableLiveData<AppAreaVo>(defaultRegion) {
        override fun setValue(value: AppAreaVo?) {
            super.setValue(value)
            defaultRegion = value ?: allRegion
        }
    }

    // 非 VIP 时重置地区与性别条件，有改变则取消当前的匹配请求
    private fun updateConditions(checkSubs: Boolean): Boolean {
        var showToast = false
        var resetRegion = false
        var resetGender = false
        // With checkSubs true, both resets are skipped and false is returned.
        if (!checkSubs && region.value != allRegion) {
            showToast = isVip
            region.value = allRegion
            resetRegion = true
        }
        if (!checkSubs && gender.value != 2) {
            if (isVip) {
                showToast = true
            }
            // Gender is never 2 inside this branch, so the charge is 0 for a VIP and the gender
            // price otherwise.
            val discount =
                if (gender.value == 2 || SubsMgr.getInstance().checkIsVip()) 0F else PriceInfo.INSTANCE.priceMatchGender
            if (WalletManager.instance.availableDiamonds() < discount) {
                gender.value = 2
                resetGender = true
            }
        }
        // startMatch clears toastShown, so the toast shows at most once per match.
        if (showToast && !toastShown) {
            toastShown = true
            ToastUtils.showToastRes(R.string.oc)
        }
        if (resetRegion || resetGender) {
            sendCancelRequest()
            return true
        }
        return false
    }

    /**
     * Does nothing while idle, so only the first call for a match has any effect.
     */
    fun finishMatch(matchResult: Int) {
        if (matchState == 0) return
        // Maps the result to a reported reason, sent with the seconds waited; a timeout (6) at 180
        // seconds reports reason "4" with position "180".
        if (arrayOf(2, 5, 4, 9, 7, 6).contains(matchResult)) {
            val reason = when {
                matchResult == 2 -> 1
                matchResult == 9 || matchResult == 4 -> 2
                matchResult == 5 -> 1
                matchResult == 6 -> 4
                matchResult == 7 -> 3
                else -> 0
            }
            StatisticsReporter.reportWithDefaults(
                "t000_match_fail",
                reason.toString(),
                position = (waitSeconds.value ?: 0).toString()
            )
        }
        if (arrayOf(2, 5, 6, 7, 9, 10).contains(matchResult)) {
            retryCount = 0
        }
        // Cancels on the server only once a request may have gone out (state 2) and the result is
        // not 1, waiting on the job read at this moment.
        if (matchState == 2 && matchResult != 1) {
            val request = matchRequest
            CommonUtils.requestWithCallback(
                {
                    request?.join()
                    ServiceFactory.getService(ApiService::class.java)
                        .cancelRandomMatch()
                }, {
                    XLog.logger.log("Agora", "取消匹配:${matchResult}")
                })
        }
        // For these results, a peer already held in matchBean gets a refuse notice on its channel,
        // its calling timeout stops and the bean is cleared.
        if (matchResult == 2 || matchResult == 3 || matchResult == 4 || matchResult == 5 ||
            matchResult == 6 || matchResult == 9 || matchResult == 10
        ) {
            val agoraManager = UserAgoraManager.getInstance()
            val matchBean = agoraManager.matchBean
            matchBean?.let {
                sendRefuseCallMessage(
                    animId = "${it.otherId}",
                    name = UserInfoMgr.getInstance().userProfile.value?.nickname ?: "",
                    account = it.channel ?: "",
                    "",
                    1,
                    chatFrom = "match_call",
                    notifyOnly = true
                )
                agoraManager.stopCallingTimeout()
                agoraManager.callRecordSaved = false
                agoraManager.matchBean = null
            }
        }
        matchState = 0
        this.matchResult.value = matchResult
        matchJob?.cancel()
        matchJob = null
        if (matchResult != 3 && matchResult != 1 && matchResult != 4) {
            waitSeconds.value = 0
        }
        if (mode != 2 || matchResult == 5) {
            WindowLifecycle.unstickyStateLiveData.removeObserver(windowObserver)
        }
        // Results 2 and 5 queue handler message 1 after five seconds, and MatchHandler drops it
        // unless matching is idle by then.
        if (matchResult == 2 || matchResult == 5) {
            scheduleMessage(1, 5000)
        }
        if (mode == 2 && matchResult != 3) {
            CallStateManager.instance.release()
        }
        ConnectivityHelper.connectivityLive.removeObserver(connectionObserver)
    }

    /**
     * Acts only in state 2; while cancelling is set, the tick loop skips its request checks until
     * either callback clears it.
     */
    fun sendCancelRequest() {
        if (matchState == 2) {
            cancelling = true
            CommonUtils.requestWithCallbacks({
                ServiceFactory.getService(ApiService::class.java).cancelRandomMatch()
            }, {
                cancelling = false
                if ((waitSeconds.value ?: 0) > 3) {
                    entrance = "2"
                }
                XLog.logger.log("Agora", "取消匹配")
            }, { _, _ ->
                cancelling = false
            })
        }
    }

    /**
     * When the matching screen is on top, this returns the activity beneath it, and the timeout
     * and network-error dialogs are shown there; with fewer than two running activities it returns
     * null.
     */
    fun getCurrentActivity(): Activity? {
        return if (WindowLifecycle.getCurrentActivity() is MatchingActivity) {
            val activities = WindowLifecycle.runningActivities
            if (activities.size >= 2) activities[activities.size - 2].get() else null
        } else
            WindowLifecycle.getCurrentActivity()
    }

    fun isDialogShowing() = (buyDialogShowing || subsShowing)

    /**
     * arg1 carries the kind: kinds 2 and 4 run even during a match, and any other kind runs only
     * while matchState is 0, all provided VirtualCallManager allows a virtual call.
     */
    private class MatchHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what != MSG_HANDLE) {
                return
            }
            val manager = VirtualCallManager.getInstance()
            val what = msg.arg1
            val preloadVirtualCall = what == 2 || what == 4
            if (!manager.canStartVirtualCall()) return
            if (!preloadVirtualCall && instance.matchState != 0) return
            // When getVirtualCall12 is false the kind goes to preloadOrStartVirtualCall; otherwise
            // a new virtual call is requested unless virtualCall2 is set or the kind is 4.
            if (!manager.getVirtualCall12()) {
                manager.preloadOrStartVirtualCall(what)
            } else if (!manager.virtualCall2 && what != 4) {
                manager.requestNewVirtualCall(true)
            }
        }
    }

    fun scheduleMessage(what: Int, delay: Long) {
        if (handler.obtainMessage(MSG_HANDLE).arg1 == 4 &&
            what == 2
        ) {
            return
        }
        // Every message shares MSG_HANDLE, so this keeps at most one queued and a newer call
        // replaces a waiting one.
        handler.removeMessages(MSG_HANDLE)
        val message = Message.obtain()
        message.what = MSG_HANDLE
        message.arg1 = what
        handler.sendMessageDelayed(message, delay)
    }

    /**
     * Stops the coroutine and clears the time, but unlike finishMatch it neither reports, cancels
     * on the server nor unregisters observers.
     */
    fun reset() {
        waitSeconds.value = 0
        matchState = 0
        matchJob?.cancel()
        matchJob = null
        EventBus.getDefault().post(StopMatchEvent())
    }

    fun startMatch() {
        if (matchState != 0) return
        matchState = 1
        toastShown = false
        isVip = SubsMgr.getInstance().checkIsVip()
        matchJob = CoroutineScope(Dispatchers.Main).launch action@{
            // A nonzero stored time means a resumed match, so the timeout flag, entrance and Agora
            // retry count are kept.
            var seconds = waitSeconds.value ?: 0
            if (seconds == 0) {
                timeoutNotified = false
                entrance = "1"
                UserAgoraManager.getInstance().retryCount = 0
            }
            while (seconds < Int.MAX_VALUE) {
                // Each pass waits before publishing, so the first check, at seconds 3, runs about
                // four seconds after a fresh start.
                delay(1000)
                waitSeconds.value = seconds
                // While a call is waiting or its record is saved, the whole tick is skipped,
                // including the 30 and 180 second checks; state 0 ends the coroutine.
                if (seconds > 0 && seconds % 3 == 0) {
                    if (UserAgoraManager.getInstance().matchWaiting ||
                        UserAgoraManager.getInstance().callRecordSaved) {
                        seconds++
                        continue
                    }
                    if (matchState == 0) {
                        return@action
                    }
                    if (cancelling) {
                        seconds++
                        continue
                    }
                    // From here on, finishMatch and sendCancelRequest also cancel on the server.
                    matchState = 2
                    // A virtual call replaces the request only after two failures, with free chats
                    // left, a gender above 0 and a stored call whose file exists; an empty or
                    // unparseable stored call asks for a new one and a normal request is sent.
                    if (retryCount >= 2 &&  // 匹配失败不足两次 不创建虚拟call
                        (DeductionUtil.freeChatLiveData.value ?: 0) > 0 &&  // 判断当前还有无免费次数
                        (gender.value ?: 0) > 0 &&  // 判断当前是否指定匹配性别
                        VirtualCallManager.getInstance().let {
                            // 判断是否存在已准备好的虚拟会话
                            if (it.canStartVirtualCall() && !it.getVirtualCall12()) {
                                if (it.getValidVirtualCall2().isEmpty()) {
                                    it.requestNewVirtualCall(false)
                                    false
                                } else {
                                    val response = it.jsonAdapter.fromJson(it.getValidVirtualCall2())
                                    if (response != null) {
                                        it.getVirtualCallFile(response.userId).exists()
                                    } else {
                                        it.requestNewVirtualCall(false)
                                        false
                                    }
                                }
                            } else {
                                false
                            }
                        }) {
                        scheduleMessage(4, 0)
                    } else if (!updateConditions(SubsMgr.getInstance().checkIsVip())) {
                        matchRequest = CommonUtils.requestWithCallbacks({
                            ServiceFactory.getService(ApiService::class.java)
                                .matchRandom(
                                    MatchRequest(
                                        gender = gender.value ?: 2,
                                        area = region.value?.code ?: allRegion.code
                                    )
                                )
                        }, {
                            // The condition is "0" for all regions and the region code otherwise;
                            // the type is "1" for gender 0, "2" for gender 1 and "0" otherwise.
                            val condition = if ((region.value?.code ?: allRegion.code) == allRegion.code)
                                "0"
                            else
                                region.value?.code ?: "0"
                            val matchType = when (gender.value ?: 2) {
                                0 -> "1"
                                1 -> "2"
                                else -> "0"
                            }
                            StatisticsReporter.reportWithDefaults(
                                "t000_match_send",
                                matchType,
                                entrance,
                                condition
                            )
                            entrance = "3"
                            XLog.logger.log("Agora", "请求匹配接口成功")
                        }, { error, _ ->
                            if (error == 40006) {
                                updateConditions(false)
                                XLog.logger.log("Agora", "不是 VIP")
                            } else {
                                finishMatch(7)
                                XLog.logger.log("Agora", "请求匹配接口错误")
                                if (error != 1004) {
                                    EventBus.getDefault().post(StopMatchEvent())
                                    getCurrentActivity()?.let { MatchNetworkErrorDialog(it).show() }
                                }
                            }
                        })
                    }
                }
                // timeoutNotified survives resumed matches, so this fires once per match, and
                // MatchHandler runs kind 2 even while matching.
                if (seconds == 30) {
                    if (!timeoutNotified) {
                        timeoutNotified = true
                        scheduleMessage(2, 0)
                    }
                }
                // Checked every second from 180 on, so a timeout held off by a dialog fires on the
                // first tick after the dialog closes.
                if (seconds >= 180 && !isDialogShowing() &&
                    !UserAgoraManager.getInstance().callRecordSaved) {
                    onMatchTimeout()
                }
                seconds++
            }
        }
        // finishMatch always removes the connectivity observer, and removes this one except in
        // mode 2 with a result other than 5.
        WindowLifecycle.unstickyStateLiveData.observeForever(windowObserver)
        ConnectivityHelper.connectivityLive.observeForever(connectionObserver)
    }

    /**
     * Ends with result 6, stops the UI and shows the timeout dialog on the activity below the
     * matching screen, if there is one.
     */
    fun onMatchTimeout() {
        finishMatch(6)
        EventBus.getDefault().post(StopMatchEvent())
        getCurrentActivity()?.let { MatchTimeoutDialog(it).show() } ?: return
    }

    companion object {
        private const val MSG_HANDLE = 100
        /**
         * Declared before instance, so it is already set when the singleton's property delegates
         * use it as their default.
         */
        val allRegion = AppAreaVo("ALL", ResourceUtils.getString(R.string.kc), null, 0)
        @JvmField
        val instance = MatchManager()
        @JvmStatic fun getInstance() = instance
    }
}
