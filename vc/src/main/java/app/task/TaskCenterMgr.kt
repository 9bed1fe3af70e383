/*
 * Singleton, created lazily through getInstance, that holds task center state as LiveData: sign-in
 * config, daily coin tasks, task-done beans and red-dot visibility. Requests go through
 * CommonUtils and push their results into that LiveData. A per-user persisted flag, set on the
 * first openTaskCenter, suppresses the red dot and the delayed check. getDailyCheck,
 * openTaskCenter, scheduleTaskCheck and hasCachedTaskData do nothing, or return false, while
 * VcConfig resolveRestrict is true.
 */
package app.task

import android.app.Activity
import app.im.model.BaseMessage
import com.obnotro.im.bean.message.custom.CustomMessage
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.MMKVProperty
import app.im.message.CommonUtils
import app.im.message.setLiveValue
import app.im.user.config.VcConfig
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.vc.bean.CoinTaskVo
import com.obnotro.vc.bean.SignInfoResponse
import com.obnotro.vc.bean.SignResultResponse
import com.obnotro.vc.func.task.TaskCenterActivity
import java.util.concurrent.TimeUnit

class TaskCenterMgr {
    val taskApi: ApiService = ServiceFactory.getService(ApiService::class.java)
    @JvmField val coinTaskData: MutableLiveData<CoinTaskVo?> = MutableLiveData()
    val doneTaskData: MutableLiveData<TaskDoneBean> = MutableLiveData()
    val signInfoData: MutableLiveData<SignInfoResponse?> = MutableLiveData()
    @JvmField val signTipData: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>()

    val prefs: MMKVProperty<Boolean> =
        MMKVProperty.ofUser("KEY_SHOWED_TASK_CENTER", false)

    /**
     * Delegates to prefs, so reads and writes go to the per-user MMKV key and persist across
     * launches.
     */
    private var showedTaskCenter by prefs

    val redDotVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Main-looper handler whose messages MatchMessageHandler processes; scheduleTaskCheck posts
     * what 10101 to it.
     */
    val handler: Handler =
        Handler(Looper.getMainLooper(), MatchMessageHandler(this))

    fun getDailyCheck() {
        if (VcConfig.getInstance().resolveRestrict()) {
            return
        }
        CommonUtils.launchRequest({ taskApi.getSignConfig() },
            { signInfo: SignInfoResponse? ->
                signInfoData.setLiveValue(
                    signInfo
                )
            },
            { errCode: Int, errMsg: String ->
                if (errCode == 50027) {
                    // Error 50027 sets the sign info to null, so observers and hasCachedTaskData
                    // treat it as absent; other errors keep the previous value.
                    signInfoData.setLiveValue(null)
                }
            }
        )
    }

    fun getDailyTaskList() {
        CommonUtils.launchRequest({ taskApi.getCoinTaskInfo(2) },
            { coinTask: CoinTaskVo ->
                coinTaskData.setLiveValue(coinTask)
                // The red dot shows only if the center was never opened and the list has a task
                // with notCompletedNum above zero; e.g. 3 tasks with 1 unfinished shows it.
                redDotVisible.setLiveValue(
                    !isShowedTaskCenter && coinTask.taskList.isNotEmpty() && coinTask.notCompletedNum > 0
                )
            }
        )
    }

    /** Reloads the task list and the daily check, e.g. after a task-done push. */
    fun refreshTasks(activity: Activity) {
        getDailyTaskList()
        getDailyCheck()
    }

    fun openTaskCenter(activity: Activity) {
        if (VcConfig.getInstance().resolveRestrict()) {
            return
        }
        val intent = Intent(activity, TaskCenterActivity::class.java)
        activity.startActivity(intent)
        // Only the first opening flips the persisted flag and hides the red dot; later opens just
        // start the activity.
        if (!isShowedTaskCenter) {
            showedTaskCenter = true
            redDotVisible.setLiveValue(false)
        }
    }

    fun sign(onSuccess: (SignResultResponse) -> Unit, onFailure: (() -> Unit)?) {
        CommonUtils.launchRequestWithCallbacks({ taskApi.signIn() },
            {
                onSuccess.invoke(it)
                // The sign config is reloaded after onSuccess runs, so signInfoData reflects the
                // completed sign-in.
                getDailyCheck()
            },
            { errCode: Int, msg: String ->
                XLog.e("DailyCheck", "code->$errCode")
                // Failures are logged by code only; onFailure may be null, in which case nothing
                // else happens.
                onFailure?.invoke()
            }
        )
    }

    /** A task-done IM message: its bean goes to doneTaskData, which RewardPopupManager shows. */
    fun handleTaskFinish(message: BaseMessage) {
        // Messages that are not a CustomMessage, or that carry no task data, are dropped.
        val bean = (message as? CustomMessage)?.taskDoneBean?.data ?: return
        // postValue lets this run off the main thread; observers receive the bean later on the
        // main thread.
        doneTaskData.postValue(bean)
    }

    fun scheduleTaskCheck() {
        if (VcConfig.getInstance().resolveRestrict() || isShowedTaskCenter) {
            return
        }
        // Clearing any pending 10101 first means repeated calls collapse into one message, 5
        // seconds after the last call.
        handler.removeMessages(10101)
        handler.sendEmptyMessageDelayed(
            10101,
            TimeUnit.SECONDS.toMillis(5)
        )
    }

    val isShowedTaskCenter: Boolean get() = showedTaskCenter

    val hasCachedTaskData: Boolean
        get() {
            if (VcConfig.getInstance().resolveRestrict()) return false
            val coinTask = coinTaskData.value
            if (coinTask != null && coinTask.taskList.isNotEmpty()) {
                return true
            }
            val signInfo = signInfoData.value
            // Sign info counts as cached only with exactly 7 award entries.
            return signInfo != null && signInfo.awardConfig.size == 7
        }

    companion object {
        /**
         * Kotlin's default synchronized lazy creates one instance on the first getInstance, even
         * across threads.
         */
        private val instance = lazy { TaskCenterMgr() }

        fun getInstance(): TaskCenterMgr {
            return instance.value
        }
    }
}
