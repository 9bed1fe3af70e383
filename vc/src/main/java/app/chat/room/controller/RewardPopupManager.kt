/*
 * Coordinates app-wide popups: kicked-offline and account-expired dialogs, subscription rewards,
 * task-done rewards, the task center prompt and the daily check-in dialog. The single lazily built
 * instance registers live-data observers that each receive this manager. Every show method asks
 * WindowLifecycle for the current activity; with none, or on a screen or dialog that must not be
 * interrupted, it sets a pending flag, while login and launch screens suppress the popup.
 * Task-done rewards wait in a queue and show one at a time, and the daily check-in shows at most
 * once per UTC day per user.
 */
package app.chat.room.controller

import android.app.Activity
import android.os.SystemClock
import app.dialog.listeners.ScreenGuardManager
import app.im.session.ImSessionManager
import app.image.MMKVProperty
import app.image.ServerTimeSync
import app.main.listener.AccountExpiredDialog
import app.main.listener.KickedOfflineDialog
import app.subs.SubsMgr
import app.task.TaskCenterMgr
import app.user.info.UserInfoMgr
import com.obnotro.common.XLog
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.subs.BaseSubsActivity
import com.obnotro.subs.dialog.SubsRewardDialog
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity
import com.obnotro.vc.func.launch.LaunchActivity
import com.obnotro.vc.func.login.LoginMainActivity
import com.obnotro.vc.func.login.LoginPhoneActivity
import com.obnotro.vc.func.login.LoginVCActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.task.DailyCheckDlg
import com.obnotro.vc.func.task.TaskCenterActivity
import com.obnotro.vc.func.task.TaskDoneRewardDlg
import com.obnotro.vc.util.WindowLifecycle
import java.util.Calendar
import java.util.TimeZone

/**
 * 多弹框管理
 */
class RewardPopupManager {

    // 是否有未处理的踢下线弹框
    @JvmField var pendingPrimaryDialog = false
    /**
     * Each pending flag records a deferred popup request, set true when there was no current
     * activity or the current screen or dialog blocked it.
     */
    @JvmField var pendingSecondaryDialog = false
    @JvmField var pendingTaskDone = false
    @JvmField var pendingTaskCenter = false
    @JvmField var pendingSubsReward = false
    @JvmField var pendingDailyCheck = false
    /**
     * Kept so a second kicked-offline dialog is not stacked over one already showing; its confirm
     * action clears it.
     */
    var primaryDialog: KickedOfflineDialog? = null
    var secondaryDialog: AccountExpiredDialog? = null
    @JvmField var taskDoneDialog: TaskDoneRewardDlg? = null
    @JvmField var dailyCheckDialog: DailyCheckDlg? = null
    /**
     * First-in, first-out: showTaskDoneReward always takes index 0.
     */
    @JvmField val taskDoneQueue = arrayListOf<TaskDoneBean>()

    /**
     * Observers are registered with observeForever and nothing here removes them, so they hold
     * this manager for the life of the process.
     */
    init {
        ImSessionManager.connectionState.observeForever(ControllerCodeObserver(this))
        UserInfoMgr.getInstance()
            .profileLoading.observeForever(ControllerRefreshObserver(this))
        TaskCenterMgr.getInstance().doneTaskData.observeForever(TaskDoneObserver(this))
        TaskCenterMgr.getInstance().signTipData.observeForever(ControllerFlagObserver(this))
        TaskCenterMgr.getInstance().signInfoData.observeForever(SignInfoObserver(this))
        SubsMgr.getInstance()
            .messageLiveData.observeForever(ControllerMessageObserver(this))
    }
    /**
     * Logout happens first, so it takes effect even when the dialog is deferred or suppressed.
     */
    fun showPrimaryDialog() {
        UserInfoMgr.getInstance().logout2()
        val activity = WindowLifecycle.getCurrentActivity()
        if (activity == null) {
            pendingPrimaryDialog = true
            return
        }
        if (isBeforeLoginScreen(activity)) {
            pendingSecondaryDialog = false
            return
        }
        // During a call invite or an active video chat the dialog is deferred rather than shown
        // over the call.
        if (activity is AgoraInviteActivity || activity is AgoraVideoChatActivity) {
            pendingPrimaryDialog = true
            return
        }
        if (primaryDialog != null && primaryDialog?.isShowing == true) {
            return
        }
        primaryDialog = KickedOfflineDialog(activity)
        // Confirming dismisses the dialogs tracked by ScreenGuardManager, returns to MainActivity
        // and releases the reference so the next call builds a fresh dialog.
        primaryDialog?.onConfirm = {
            ScreenGuardManager.instance.dismissDialogs()
            MainActivity.start(activity)
            primaryDialog = null
        }
        primaryDialog?.show()
    }
    /**
     * Same flow as showPrimaryDialog, for the account-expired dialog.
     */
    fun showSecondaryDialog() {
        UserInfoMgr.getInstance().logout2()
        val activity = WindowLifecycle.getCurrentActivity()
        if (activity == null) {
            pendingSecondaryDialog = true
            return
        }
        if (isBeforeLoginScreen(activity)) {
            pendingSecondaryDialog = false
            return
        }
        if (activity is AgoraInviteActivity || activity is AgoraVideoChatActivity) {
            pendingSecondaryDialog = true
            return
        }
        if (secondaryDialog != null && secondaryDialog?.isShowing == true) {
            return
        }
        secondaryDialog = AccountExpiredDialog(activity)
        secondaryDialog?.onConfirm = {
            ScreenGuardManager.instance.dismissDialogs()
            MainActivity.start(activity)
            secondaryDialog = null
        }
        secondaryDialog?.show()
    }

    /**
     * A null product ID ends the call without setting any pending flag.
     */
    fun showSubsReward(pId: String?){
        if (pId == null){
            return
        }
        val activity = WindowLifecycle.getCurrentActivity()
        if (activity == null) {
            pendingSubsReward = true
            return
        }
        // Subscription screens defer the reward dialog instead of showing it on top.
        if (activity is BaseSubsActivity) {
            pendingSubsReward = true
            return
        }
        if (isBeforeLoginScreen(activity)) {
            pendingSubsReward = false
            return
        }
        // Only users with special privilege see the reward; for others the request is dropped.
        if (SubsMgr.getInstance().hasSpecialPrivilege().not()) {
            pendingSubsReward = false
            return
        }
        val dialog = SubsRewardDialog(activity)
        dialog.productId = pId
        dialog.show()
    }

    /**
     * An item leaves the queue only once an activity exists and no task-done dialog is showing, so
     * deferred rewards stay queued.
     */
    fun showTaskDoneReward() {
        val activity = WindowLifecycle.getCurrentActivity()
        if (activity == null) {
            pendingTaskDone = true
            return
        }
        if (isBeforeLoginScreen(activity)) {
            pendingSecondaryDialog = false
            return
        }
        if (taskDoneDialog != null && taskDoneDialog?.isShowing == true) {
            pendingSecondaryDialog = false
            return
        }
        val task = if (taskDoneQueue.isEmpty()) {
            null
        } else {
            taskDoneQueue.removeAt(0)
        }
        if (task == null) {
            return
        }
        taskDoneDialog = TaskDoneRewardDlg(activity, task)
        taskDoneDialog?.setOnDismissListener(TaskDialogDismissListener(this))
        taskDoneDialog?.show()
    }

    /**
     * Launch and login screens, where account popups are suppressed.
     */
    fun isBeforeLoginScreen(activity: Activity): Boolean {
        return activity is LoginMainActivity ||
                activity is LaunchActivity ||
                activity is LoginPhoneActivity ||
                activity is LoginVCActivity
    }

    /**
     * Opening the task center is dropped when already on it, and deferred while the daily check-in
     * dialog is showing.
     */
    fun showTaskCenterPrompt() {
        val activity = WindowLifecycle.getCurrentActivity()
        if (activity == null) {
            pendingTaskCenter = true
            return
        }
        if (isBeforeLoginScreen(activity)) {
            pendingTaskCenter = false
            return
        }
        if (activity is TaskCenterActivity) {
            pendingTaskCenter = false
            return
        }
        if (dailyCheckDialog != null && dailyCheckDialog?.isShowing == true) {
            pendingTaskCenter = true
            return
        }
        TaskCenterMgr.getInstance().openTaskCenter(activity)
    }

    fun showDailyCheck() {
        val activity = WindowLifecycle.getCurrentActivity()
        val signInfo = TaskCenterMgr.getInstance().signInfoData.value
        // Shows only with sign info holding exactly 7 award entries and not yet signed; otherwise
        // the info is just logged.
        if (signInfo != null && signInfo.awardConfig?.size == 7 && !signInfo.signed) {
            // Per-user persisted value; -1 means never shown, and assigning it writes through to
            // storage.
            var lastShowDailyCheckTime: Long by MMKVProperty.ofUser(
                "KEY_SHOW_DAILY_CHECK_TIME",
                -1L
            )
            // -1 表示从未弹出过
            if (lastShowDailyCheckTime != -1L) {
                // With ServerTimeSync enabled the time is SystemClock.elapsedRealtime() plus
                // ServerTimeSync.offset, otherwise System.currentTimeMillis(); the same source is
                // used when recording below.
                val showTime = if (ServerTimeSync.enabled) {
                    SystemClock.elapsedRealtime() + ServerTimeSync.offset
                } else {
                    System.currentTimeMillis()
                }
                if (isSameDayStatic(showTime, lastShowDailyCheckTime)) {
                    XLog.log("showDailyCheck", "lastShowDailyCheckTime=$lastShowDailyCheckTime")
                    return
                }
            }
            // Only MainActivity hosts the dialog; the show time is recorded before showing, and
            // any previous check-in dialog is dismissed before the replacement is created.
            if (activity is MainActivity) {
                lastShowDailyCheckTime = if (ServerTimeSync.enabled) {
                    SystemClock.elapsedRealtime() + ServerTimeSync.offset
                } else {
                    System.currentTimeMillis()
                }
                dailyCheckDialog?.dismiss()
                dailyCheckDialog = DailyCheckDlg(activity)
                dailyCheckDialog?.signInfo = signInfo
                dailyCheckDialog?.setOnDismissListener(ControllerDismissListener(this))
                dailyCheckDialog?.show()
            } else {
                XLog.log("showDailyCheck", "activity=$activity")
                pendingDailyCheck = true
            }
        } else {
            XLog.log("showDailyCheck", "dailyCheck=$signInfo")
        }
    }

    private fun isSameDayStatic(serverTime: Long, lastShowTime: Long): Boolean {
        // A zero timestamp on either side never counts as the same day, so the dialog may show.
        if (serverTime == 0L || lastShowTime == 0L) return false

        // Days are compared in UTC, not local time: 23:30 UTC and 00:10 UTC the next day differ
        // even when both fall on one local date.
        val timeZone = TimeZone.getTimeZone("GMT+00:00")

        val serverCalendar = Calendar.getInstance(timeZone).apply {
            timeInMillis = serverTime
        }

        val lastShowCalendar = Calendar.getInstance(timeZone).apply {
            timeInMillis = lastShowTime
        }

        // The same date in UTC: year and day of year.
        return serverCalendar.get(Calendar.YEAR) == lastShowCalendar.get(Calendar.YEAR) &&
                serverCalendar.get(Calendar.DAY_OF_YEAR) == lastShowCalendar.get(Calendar.DAY_OF_YEAR)
    }

    companion object {

        /**
         * Synchronized lazy creation; the first access runs the constructor and registers all
         * observers once.
         */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardPopupManager()
        }
    }

}
