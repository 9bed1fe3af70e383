/*
 * Loads pages of recommended users, keeps them in userList and publishes them with a result code
 * through listData, while the companion list collects users picked to appear virtually online.
 * loadRecommendList sends the page request with an offset and, for VIP users, the pending filter.
 * Its success callback updates paging, marks recently seen offline users, appends the page and
 * then requests their stories, and its error callback maps the failure code to a result code. The
 * first successful load clears initialLoad and starts the online timer on the main-thread handler,
 * which stopOnlineTimer cancels.
 */
package com.obnotro.vc.func.recommend

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.image.ServerTimeSync
import app.im.message.launchWithCallbacks as launchOnScope
import app.im.message.launchWithCallbacks as launchWithCallback
import app.im.message.setLiveValue
import app.subs.SubsMgr
import app.im.user.config.VcConfig
import app.recommend.RecommendManager
import app.recommend.RecommendViewModelMessageCallback
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.statistics.StatisticsReporter
import com.obnotro.common.XLog
import com.obnotro.vc.bean.RecommendFilter
import com.obnotro.vc.bean.Story
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import kotlinx.coroutines.launch

class RecommendViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val loadingLiveData get() = loading
    /**
     * firstLoad and loadFailed decide whether a load shows the loading indicator, and initialLoad
     * stays true until the first successful response, which keeps startOnlineTimer from running
     * before then.
     */
    private var firstLoad = true
    private var loadFailed = false
    private var initialLoad = true
    var timerRunning = false
    fun startOnlineTimer() {
        // Each guard stops a tick from being queued: before the first successful load, while
        // paused, or while a tick is already pending.
        if (initialLoad) return
        if (paused) return
        if (timerRunning) return
        timerRunning = true
        // Time in milliseconds is elapsedRealtime plus the sync offset when server time sync is
        // on, otherwise wall-clock time; every clock read in this class uses the same rule.
        lastTickTime = if (ServerTimeSync.enabled) {
            SystemClock.elapsedRealtime() + ServerTimeSync.offset
        } else {
            System.currentTimeMillis()
        }
        // What message 1 does is decided by RecommendViewModelMessageCallback, which is given this
        // view model.
        tickHandler.sendEmptyMessageDelayed(1, 1000)
    }

    /** Counterpart of startOnlineTimer: drops the pending tick so the timer can start again. */
    fun stopOnlineTimer() {
        timerRunning = false
        tickHandler.removeMessages(1)
    }

    var paused = false
    var lastTickTime = 0L
    var lastSyncTime = 0L
    val listData = MutableLiveData<Triple<ArrayList<UserProfile>, Int,Boolean>>()
    val listLiveData get() = listData
    val toastEvent = MutableLiveData<Boolean>()
    val toastLiveData get() = toastEvent
    val userList = ArrayList<UserProfile>()
    /**
     * Sent as last_seen_pos for the next page and advanced by each page's size.
     */
    private var pageOffset = 0
    val api = ServiceFactory.getService(ApiService::class.java)
    val randomCount = (10..20).random()


    @SuppressLint("CheckResult")
    fun loadRecommendList(isFirstLoad: Boolean, isTaskRefresh: Boolean,pendingFilter: RecommendFilter?=null) {
        val isRefresh = isFirstLoad
        val useNewIndex = isTaskRefresh
        // The indicator appears only for the first load, for the load after a failure, or for a
        // task refresh, and both callbacks clear it under the same condition.
        if (firstLoad || loadFailed || useNewIndex) {
            loading.setLiveValue(true)
        }

        launchWithCallback(
            {
                val queryMap = HashMap<String, Any>()
                // A task refresh always asks from position 0; otherwise, with pageOffset 20, the
                // request starts at 20.
                val offset = if (useNewIndex) 0 else pageOffset
                queryMap["last_seen_pos"] = offset
                queryMap["size"] = 20
                // Filter fields are sent only for VIP users, yet the success callback saves any
                // pending filter regardless.
                if(SubsMgr.instance.checkIsVip()){
                    if (pendingFilter != null) {
                        queryMap["area"]=pendingFilter.region
                        queryMap["age_range"]="${pendingFilter.minAge},${pendingFilter.maxAge}"
                    }
                }
                api.getRecommend(queryMap)
            },
            { response ->
                StatisticsReporter.reportWithDefaults("t000_recommend_refresh")
                pendingFilter?.let {
                    val mgr = RecommendManager.instance
                    mgr.filter = it
                    mgr.scope.launch {
                        mgr.saveFilter(it)
                    }
                }
                val contentList = response.content?.toList() ?: emptyList()


                // A refresh empties the shared recommendedUsers list as well as this instance's
                // list.
                if (isRefresh) {
                    recommendedUsers.clear()
                    userList.clear()

                }

                // With pageOffset 20, a task refresh returning 20 users leaves it at 20, while a
                // load-more returning 20 moves it to 40.
                if (useNewIndex) pageOffset = 0
                pageOffset += contentList.size
                // Offline users seen within the configured number of hours become virtual online candidates
                val virtual = mutableListOf<UserProfile>().apply {
                    contentList.forEach { profile ->

                        if (
                            profile.individualConfig?.acceptNotify ==true&&
                            profile.onlineStatus?.online == false &&
                            profile.onlineStatus
                                ?.let { it.lastTime }?.let { lastTime ->
                                    val nowMs = if (ServerTimeSync.enabled) {
                                        SystemClock.elapsedRealtime() + ServerTimeSync.offset
                                    } else {
                                        System.currentTimeMillis()
                                    }
                                    (nowMs - lastTime) / 1000
                                }?.let { offsetSec ->
                                    offsetSec < VcConfig.getInstance().showReduction * 60* 60
                                } == true
                        ) {

                            // apply changes the profile object itself, so the same entry in
                            // contentList, and later in userList, carries the new status.
                            val updated = profile.apply() {
                                onlineStatus = UserOnlineStatus(
                                    false,
                                    true,
                                    if (ServerTimeSync.enabled) {
                                        SystemClock.elapsedRealtime() + ServerTimeSync.offset
                                    } else {
                                        System.currentTimeMillis()
                                    }
                                )
                            }
                            add(updated)
                        }
                    }
                }
                if (virtual.isEmpty()) {
                    XLog.logger.log("RecommendViewModel", "服务器返回的数据里面用户没有满足成为虚拟在线用户")
                } else {
                    // With 25 candidates this makes 3 random picks; picks can repeat, so fewer
                    // than 3 distinct users may be set to the first-flag-true status.
                    val size = virtual.size / 10 + 1
                    repeat(size) {
                        val randomIndex = virtual.indices.random()
                        val p = virtual[randomIndex]
                        p.onlineStatus = UserOnlineStatus(true, true,
                            if (ServerTimeSync.enabled) {
                                SystemClock.elapsedRealtime() + ServerTimeSync.offset
                            } else {
                                System.currentTimeMillis()
                            }
                        )
                        XLog.logger.log("RecommendViewModel", "随机抽取In call用户是：$p")
                    }
                    // Only profiles not already found by contains are added, so repeated loads do
                    // not stack the same profile.
                    for (p in virtual) {
                        if(!recommendedUsers.contains(p)) {
                            recommendedUsers.add(p)
                        }
                    }

                }

                userList.addAll(contentList)
                // Result codes sent with the list: 1 for a non-empty page, 3 for an empty page,
                // and from the error callback 4, 5 or 2.
                val dataType = if (contentList.isNotEmpty()) 1
                else 3

                listData.setLiveValue(Triple (userList, dataType,isRefresh))

                if (firstLoad || loadFailed || useNewIndex) {
                    loading.setLiveValue(false)
                    firstLoad = false
                    loadFailed = false
                }

                // Start the online timer after the first successful load
                if (initialLoad) {
                    initialLoad = false
                    startOnlineTimer()
                }
                if (isRefresh) {
                    storyMap.clear()
                }

                // Only users with a non-empty firstStoryUrl are sent, as a comma-separated id
                // list; the result callback is empty.
                if (!contentList.isNullOrEmpty()) {
                   val userIdsParams =  contentList.filter {
                       it.firstStoryUrl?.isNotEmpty()==true
                    }.map { it.id }.joinToString(",")
                    launchOnScope({
                        getStory(this@RecommendViewModel, userIdsParams)
                    }, { })
                }
            },
            { errorCode, msg ->
                if (firstLoad || loadFailed || useNewIndex) {
                    loading.setLiveValue(false)
                    loadFailed = false
                    firstLoad=false
                }
                // The code is compared as text, so -1 maps to 4, 40006 maps to 5 and every other
                // code maps to 2.
                when(errorCode.toString()){
                    "-1"->{
                        loadFailed = true
                        listData.setLiveValue(Triple(userList, 4,isRefresh))
                    }
                    "40006"->{
                        listData.setLiveValue(Triple(userList, 5,isRefresh))
                    }
                    else -> {
                        // Other failures; an empty list marks the load as failed
                        if (userList.isEmpty()) loadFailed = true
                        listData.setLiveValue(Triple(userList, 2,isRefresh))
                    }
                }
            }
        )
    }

    fun containsUserId(userId: Long): Boolean {
        // Searches the shared companion list, so it sees virtual candidates added by any instance.
        return recommendedUsers.any { it.id == userId }
    }

    companion object {
        /**
         * Kept in the companion object, so these are shared by every instance and outlive a single
         * view model.
         */
        val recommendedUsers = ArrayList<UserProfile>()
        val storyMap= HashMap<Long,List<Story>>()
        var liveData=MutableLiveData<Triple<ArrayList<UserProfile>,ArrayList<Boolean>, Int>>()
        val resultLiveData get() = liveData

    }
    /**
     * Messages run on the main looper, and stopOnlineTimer removes pending message 1 from this
     * handler.
     */
    val tickHandler = Handler(Looper.getMainLooper(), RecommendViewModelMessageCallback(this))
}
