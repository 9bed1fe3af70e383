/*
 * Holds the IM login session and routes incoming IM messages to the app's other managers. login
 * gets a signature from the backend and hands it to ImSdk. A private loggedIn flag, changed only
 * through setLoggedIn together with the observable loginState, guards login against running twice.
 * profileObserver ties the session to the user profile: a non-null profile starts a login and a
 * null profile marks the session logged out. Each message listener forwards new messages to one
 * handler, except messageListener, which shows a system notification when no activity is started
 * and an in-app popup otherwise.
 */
package app.im.session

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.common.util.SingleLiveData
import com.obnotro.im.bean.message.custom.CustomMessage
import com.obnotro.pay.BuyDialogActivity
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.bean.IMSigResponse
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.func.match.MatchingActivity
import com.obnotro.vc.util.WindowLifecycle
import app.image.ResourceUtils as ResUtils
import app.agora.call.UserAgoraManager
import app.message.follow.FollowManager
import app.notification.NotificationInnerMgr
import app.task.TaskCenterMgr
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.notify.push.NotificationHelper
import app.notify.push.PopupAlertManager
import app.user.info.UserInfoMgr
import app.im.message.ImCallback
import app.im.message.ImSdk
import app.im.message.MessageSender
import app.im.message.launchRequest as apiCall
import im.message.MessageConstants
import app.im.model.BaseMessage
import app.imsdk.postValueDistinct
import java.util.regex.Pattern

object ImSessionManager {

    /**
     * Built when the object is first used; login uses it only to fetch the IM signature.
     */
    val imRepository: ApiService = ServiceFactory.getService(ApiService::class.java)

    /**
     * ImSessionConnectListener posts 1 on connect, 2 on connect failure, 4 when kicked offline and
     * 5 when the signature expires.
     */
    val connectionState = SingleLiveData<Int>()

    /**
     * Read by login to refuse a second login; it is written only in setLoggedIn.
     */
    private var loggedIn = false
    val loginState = MutableLiveData<Boolean>()

    var loginPending = false

    fun postConnectionState(state: Int) {
        XLog.d("about_im", "imConnectionState:$state")
        connectionState.postValueDistinct(state)
    }

    /**
     * matches() needs the whole id to be digits, so "12345" passes and "ab1" fails. Because the
     * pattern allows zero digits, an empty id also passes.
     */
    fun isValidUserId(id: String): Boolean {
        if ("-1000" == id) {
            return false
        }
        val isNum = Pattern.compile("[0-9]*")
        val isMatch = isNum.matcher(id).matches()
        return isMatch
    }

    /**
     * For each new message, decides whether to alert the user and builds the title, text and
     * avatar for the alert.
     */
    val messageListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            // 新消息弹窗
            if (message == null) return

            // The stored conversation for the sender takes priority, and the message's own
            // nickname and avatar are the fallback. Gender is -1 when there is no conversation.
            val conversation = UserDatabase.conversationDao().findConversation(message.userID ?: "")
            var title = conversation?.showName ?: message.nickname ?: ""
            var faceUrl = conversation?.faceUrl ?: message.faceUrl ?: ""
            val gender = conversation?.gender ?: -1
            // text feeds the system notification and conversationText feeds the in-app popup. They
            // start equal and differ only in the inst 8 branch for a non-zero profile gender.
            var text = message.getConversationText()
            var conversationText = message.getConversationText()

            val context = BaseApplication.getApplication()

            // Only custom messages are filtered here; any other message goes straight to the alert
            // step. inst 5 continues only for "request" call data, 8 rewrites the alert from the
            // recommended user, and 19 is a follow notice. Any other inst needs a non-empty text
            // and a digits-only sender id.
            if (message is CustomMessage) {
                if (message.inst == 5) {
                    if (message.agoraBean?.data?.inst != "request") return
                } else if (message.inst == 8) {
                    val recommend = message.recomBean ?: return
                    val targetUser = recommend.data ?: return
                    val profile = UserInfoMgr.getInstance().userProfile.value
                    // The reply is chosen by the target user id modulo 3, so userId 10 picks entry
                    // 1; the array needs at least three entries.
                    if (profile?.gender == 0) {
                        val recommendReplyList = context.resources.getStringArray(R.array.b)
                        val index = (targetUser.userId % 3).toInt()
                        text = recommendReplyList[index]
                        conversationText = recommendReplyList[index]
                        title = targetUser.userName
                    } else {
                        text = ResUtils.getString(R.string.pt)
                        conversationText = ResUtils.getString(R.string.pm)
                        title = targetUser.userName
                    }
                } else if (message.inst == 19) {
                    // Type 1 follow events never alert. Other follow events alert only if
                    // FollowManager allows push for that follower, and then carry the app name as
                    // the title.
                    if (message.userFollowedBean?.data?.type == 1) {
                        return
                    }
                    val from = message.userFollowedBean?.data ?: return
                    if (!FollowManager.getInstance().isPushAvailable(from.userId)) {
                        return
                    }
                    title = ResUtils.getString(R.string.app_name)
                } else {
                    if (TextUtils.isEmpty(conversationText)) return

                    if (!isValidUserId(message.userID ?: "")) return
                }
            }

            // Show Notification
            val windowLifecycle = WindowLifecycle
            // No started activity means the app is in the background, so a system notification is
            // used. Its intent opens MatchingActivity while matchResult is 3 and MainActivity
            // otherwise.
            if (windowLifecycle.startedActivityCount == 0) {
                val clazz = if (MatchManager.instance.matchResult.value == 3) {
                    MatchingActivity::class.java
                } else {
                    MainActivity::class.java
                }
                val notificationIntent = Intent(context, clazz)
                notificationIntent.putExtra("KEY_PUSH_FROM", "2")
                // A follow notice opens the follower's profile; every other message opens the chat
                // with its sender.
                if (message is CustomMessage && message.inst == 19) {
                    val uid = message.userFollowedBean?.data?.userId?.toString() ?: ""
                    val bundle = Bundle()
                    bundle.putString("action", "ACTION_TO_USER_PROFILE")
                    bundle.putString("KEY_UID", uid)
                    notificationIntent.putExtras(bundle)
                } else {
                    val uid = message.userID ?: ""
                    val bundle = Bundle()
                    bundle.putString("action", "ACTION_CHAT")
                    bundle.putString("KEY_UID", uid)
                    notificationIntent.putExtras(bundle)
                }

                if (faceUrl.isEmpty()) {
                    // No avatar, display directly
                    NotificationHelper.showNotification(
                        context,
                        title,
                        text,
                        notificationIntent
                    )
                } else {
                    // Have avatar, display after loading
                    val url = "$faceUrl?w=96&h=96"
                    // Loading is asynchronous, so this method returns before the notification
                    // appears. The query string asks for a 96x96 avatar.
                    Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(
                            ShareImageTarget(
                                context,
                                title,
                                text,
                                notificationIntent
                            )
                        )
                }
            } else {
                val activityLifecycle = windowLifecycle.getCurrentActivity()
                // In the foreground, the popup is skipped on call, purchase, subscription and chat
                // screens, while the call state is 8, and for every inst 19 follow notice. Follow
                // notices therefore alert only in the background.
                if (activityLifecycle != null && (
                            activityLifecycle !is AgoraInviteActivity &&
                                    activityLifecycle !is AgoraVideoChatActivity &&
                                    activityLifecycle !is BuyDialogActivity &&
                                    activityLifecycle !is SubsActivity &&
                                    activityLifecycle !is ChatActivity &&
                                    UserAgoraManager.getInstance().callState != 8 &&
                                    (message !is CustomMessage || message.inst != 19)
                            )
                ) {
                    // Keeps the user on the matching screen when they are on it; the popup always
                    // leads to the chat, with push source "1" instead of the background "2".
                    val clazz = if (activityLifecycle is MatchingActivity) {
                        MatchingActivity::class.java
                    } else {
                        MainActivity::class.java
                    }
                    val notificationIntent = Intent(context, clazz)
                    val uid = message.userID ?: ""
                    val bundle = Bundle()
                    bundle.putString("action", "ACTION_CHAT")
                    bundle.putString("KEY_UID", uid)
                    notificationIntent.putExtras(bundle)
                    notificationIntent.putExtra("KEY_PUSH_FROM", "1")

                    PopupAlertManager.showAlert(
                        title,
                        conversationText,
                        faceUrl,
                        gender,
                        3,
                        notificationIntent
                    )
                }
            }
        }

        // None of the listeners in this object act on modified messages or read receipts.
        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    /**
     * Forwards every non-null message to UserAgoraManager as a call command.
     */
    val chatListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            val agoraManager = UserAgoraManager.getInstance()
            if (message == null) return
            agoraManager.onAgoraCommand(message)
        }

        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    /**
     * Forwards every non-null message to NotificationInnerMgr with the flag false.
     */
    val offlineListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            val innerMgr = NotificationInnerMgr.getInstance()
            if (message == null) return
            innerMgr.handleIM(message, false)
        }

        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    /**
     * Forwards every non-null message to TaskCenterMgr as a possible task completion.
     */
    val taskDoneListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            val taskCenterMgr = TaskCenterMgr.getInstance()
            if (message == null) return
            taskCenterMgr.handleTaskFinish(message)
        }

        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    /**
     * Forwards every non-null message to FollowManager.
     */
    val customListener = object : MessageSender.MessageListener {
        override fun onNewMessage(message: BaseMessage?) {
            val followManager = FollowManager.getInstance()
            if (message == null) return
            followManager.handleIM(message)
        }

        override fun onMessageModified(message: BaseMessage?) {

        }

        override fun onReadReceipts(receipts: MutableList<MessageConstants>) {

        }
    }

    /** Hands the push token config to the IM SDK, so offline messages arrive as pushes. */
    fun setFirebasePush(config: V2TIMOfflinePushConfig, callback: V2TIMCallback) {
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, callback)
    }

    /**
     * The private flag changes at once, so a login call made right after this sees the new value;
     * loginState carries the same value to observers.
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        XLog.d("about_im", "imLogInStatus:$isLoggedIn")
        loggedIn = isLoggedIn
        loginState.postValueDistinct(isLoggedIn)
    }

    /**
     * Repeated non-null profiles are harmless, because login returns with -2 once the session is
     * logged in.
     */
    val profileObserver = Observer<UserProfile?> { userProfile ->
        if (userProfile != null) {
            login(null)
        } else {
            setLoggedIn(false)
        }
    }

    /**
     * Ends in one of three ways: error -1 when the user id is -1 or the account id is empty, error
     * -2 when already logged in, or a signature request followed by an ImSdk login. Each local
     * failure logs a Firebase event named after its code, such as "-1", with the reason under
     * "im_login_fail". The callback may be null.
     */
    fun login(callback: ImCallback?) {
        val userId = UserInfoMgr.getInstance().getUserId2()
        val accountId = UserInfoMgr.getInstance().accountIdPref
        if (userId == -1L || TextUtils.isEmpty(accountId)) {
            XLog.d("about_im", "登陆IM失败，登陆账号id为空")
            val bundle = Bundle()
            bundle.putString("im_login_fail", "userId or accountId null")
            FirebaseAnalytics.getInstance(BaseApplication.getApplication()).logEvent("-1", bundle)
            callback?.onError(-1, "")
            return
        }

        // login never sets loggedIn itself; the flag changes only through setLoggedIn.
        if (loggedIn) {
            XLog.d("about_im", "已经登录过，不必再次登录")
            val bundle = Bundle()
            bundle.putString("im_login_fail", "im already login")
            FirebaseAnalytics.getInstance(BaseApplication.getApplication()).logEvent("-2", bundle)
            callback?.onError(-2, "")
            return
        }

        XLog.d("about_im", "登陆IM，登陆账号id：$userId")
        // apiCall takes the request, then the success handler, then the failure handler.
        apiCall(
            { imRepository.getImSign() },
            { sign: IMSigResponse ->
                XLog.d("about_im", "登陆IM，获得签名信息")
                // LoginCallback wraps the caller's callback. The user id is sent as its decimal
                // string, so 12345L becomes "12345".
                val imCallback = LoginCallback(callback)
                ImSdk.login(userId.toString(), sign.sign, imCallback)
            },
            { errorCode: Int, msg: String ->
                XLog.d("about_im", "获得签名失败,code:$errorCode,错误信息：$msg")
                val bundle = Bundle()
                bundle.putString(
                    "im_login_fail",
                    "get user sign fail, code=$errorCode ,msg=$msg"
                )
                // The backend error code becomes the event name, so code 401 logs event "401"; the
                // caller then gets the same code and message.
                val eventType = errorCode.toString()
                FirebaseAnalytics.getInstance(BaseApplication.getApplication())
                    .logEvent(eventType, bundle)
                callback?.onError(errorCode, msg)
            }
        )
    }
}
