/*
 * Turns navigation requests for MainActivity into actions: opening chat or profile screens,
 * switching tabs, starting a call after loading the peer's profile, and showing end-of-match or
 * task-done dialogs. The handleIntent extension reads the intent's action extra and calls the
 * matching MainNavigator method, creating a new navigator for each intent. MainNavigator keeps no
 * state beyond the activity it is given.
 */
package app.main.listener

import android.content.Intent
import app.agora.call.UserAgoraManager
import app.im.message.CommonUtils
import app.agora.event.TabSwitchEvent
import app.task.TaskCenterMgr
import app.user.info.UserInfoMgr
import com.video.andr.R
import com.obnotro.im.bean.message.custom.ExpandMatchBean
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.login.LoginMainActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.match.MatchCallEndDialog
import com.obnotro.vc.func.task.TaskDoneRewardDlg
import com.obnotro.vc.func.userprofile.UserProfileActivity
import org.greenrobot.eventbus.EventBus

/**
 * 导航处理器
 * 
 * 负责处理主页面的导航逻辑
 */
class MainNavigator(private val activity: MainActivity) {

    /**
     * 发起聊天
     */
    fun startChatWithUser(uid: String, channelToken: String, channelName: String, chatFrom: String) {
        // The loading indicator is dismissed in the profile callback whatever the result, and a
        // null profile starts no call.
        activity.showLoading()
        // A uid that is not a number is looked up as -1.
        UserInfoMgr.getInstance().getUserProfile(uid.toLongOrNull() ?: -1L) { userProfile: UserProfile? ->
            activity.dismissLoading()
            if (userProfile != null) {
                val mgr = UserAgoraManager.getInstance()
                // fromChat is set on the shared manager instance before startCall runs, so it is
                // already in place during that call.
                mgr.fromChat = true
                mgr.startCall(
                    uid,
                    userProfile.nickname,
                    userProfile.avatar,
                    channelName,
                    channelToken,
                    chatFrom
                )
            }
        }
    }

    /**
     * 打开聊天页面
     */
    fun openChat(uid: String, from: String) {
        // Only a from of "1" opens the chat with "6". Any other value, including the empty string
        // handleIntent passes when KEY_PUSH_FROM is missing, uses "2".
        if (from == "1") {
            ChatActivity.start(activity, uid, "6")
        } else {
            ChatActivity.start(activity, uid, "2")
        }
    }

    /**
     * 跳转到登录页面
     */
    fun redirectToLogin() {
        activity.startActivity(Intent(activity, LoginMainActivity::class.java))
        // Finishing MainActivity after starting login keeps it out of the back stack.
        activity.finish()
    }

    fun showFirstTab() {
        activity.selectTab(MainActivity.messageTabIndex)
    }

    fun showSecondTab() {
        activity.selectTab(MainActivity.mineTabIndex)
    }

    fun showThirdTab() {
        // The third and default tabs post a TabSwitchEvent before selecting, while the first and
        // second tabs do not.
        EventBus.getDefault().post(TabSwitchEvent())
        activity.selectTab(MainActivity.discoverTabIndex)
    }

    fun showDefaultTab() {
        EventBus.getDefault().post(TabSwitchEvent())
        // Uses index 0 directly instead of one of the named tab indices.
        activity.selectTab(0)
    }

    /**
     * 显示匹配结束弹窗
     */
    fun showCallEnd(userProfile: UserProfile, matchSource: Int) {
        MatchCallEndDialog.show2(activity, userProfile, matchSource)
        activity.overridePendingTransition(R.anim.ah, R.anim.ai)
    }

    /**
     * 显示任务完成弹窗
     */
    fun showTaskDone(taskDoneBean: TaskDoneBean) {
        // Switches to the discover tab and refreshes tasks before the reward dialog opens over it.
        activity.selectTab(MainActivity.discoverTabIndex)
        TaskCenterMgr.getInstance().refreshTasks(activity)
        TaskDoneRewardDlg(activity, taskDoneBean).show()
    }

    /**
     * 打开用户资料
     */
    fun openUserProfile(userId: Long) {
        UserProfileActivity.start(activity, 16, userId = userId)
    }

}

/**
 * Routes the "action" extra that LaunchActivity, notifications and in-app popups put on the intent
 * that opens MainActivity; an intent without extras does nothing.
 */
fun CommonUtils.handleIntent(activity: MainActivity, intent: Intent?) {
    // A null intent returns here as well.
    val extras = intent?.extras ?: return
    val navigator = MainNavigator(activity)
    // A missing KEY_UID becomes an empty string, so ACTION_TO_USER_PROFILE skips navigation
    // because toLongOrNull gives null, and ACTION_AGORE looks up profile -1.
    val uid = extras.getString("KEY_UID") ?: ""
    // A missing or unknown action matches no branch and does nothing.
    when (extras.getString("action")) {
        "ACTION_LOGOUT" -> navigator.redirectToLogin()
        "ACTION_AGORE" -> navigator.startChatWithUser(
            uid, extras.getString("KEY_CHANNEL_TOKEN") ?: "",
            extras.getString("KEY_CHANNEL_NAME") ?: "", extras.getString("KEY_AGORE_CALL_FROM") ?: ""
        )
        "ACTION_CHAT" -> navigator.openChat(uid, extras.getString("KEY_PUSH_FROM") ?: "")
        "ACTION_TO_USER_PROFILE" -> uid.toLongOrNull()?.let { navigator.openUserProfile(it) }
        "ACTION_MATCH_TAB" -> navigator.showFirstTab()
        "ACTION_RECOMMEND_TAB" -> navigator.showDefaultTab()
        "ACTION_TASK" -> extras.getParcelable<TaskDoneBean>("KEY_TASK_BEAN")?.let { navigator.showTaskDone(it) }
        // An expand-match invite from its push (LaunchActivity): rings this device as the match call's callee.
        "ACTION_EXPAND_MATCH" -> (extras.getSerializable("KEY_EXPAND_MATCH_INFO") as? ExpandMatchBean)?.let { UserAgoraManager.getInstance().onExpandMatch(it) }
    }
}
