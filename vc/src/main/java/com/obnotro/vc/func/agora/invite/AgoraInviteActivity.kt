/*
 * Runs the full-screen incoming-call screen. It reads call state from the UserAgoraManager
 * singleton, shows the remote user's avatar, nickname, story video or per-minute price, and lets
 * the user answer or reject. initView draws a first frame from the cached remote nickname and
 * avatar. initData then loads the full profile and writes nickname, avatar and verify state back
 * into UserAgoraManager. Answering may run a free-time check before showing the permission dialog;
 * rejecting, going back or having no network stops call waiting and closes every tracked activity,
 * and finish() restarts matching and sends accept statistics. The companion posts and cancels
 * notification 13, the same id onCreate cancels.
 */
package com.obnotro.vc.func.agora.invite

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityAgoraInviteBinding
import com.obnotro.vc.func.agora.ui.AgoraPermissionDialog
import com.obnotro.vc.func.match.MatchManager
import com.obnotro.vc.player.ExoPlayerView
import app.agora.call.DeductionUtil
import app.agora.call.UserAgoraManager
import app.agora.call.state.CallStateManager
import app.agora.event.ReservedEventF
import app.beauty.util.FaceAppUtils.circleCropOptions
import app.core.common.loadCenterCrop
import app.core.common.loadImage
import app.beauty.util.FaceAppUtils.requestManagerForActivity
import app.chat.room.controller.PriceInfo
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.launchRequest
import app.im.user.config.VcConfig
import app.image.ResourceUtils as ColorUtils
import app.image.ConnectivityHelper
import app.image.ToastUtils
import app.image.ViewExtensions
import app.image.WindowUtils
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import agora.invite.ui.ActivityTracker
import agora.invite.ui.AcceptInviteAction
import agora.invite.ui.AudioPermissionCallback
import agora.invite.ui.InviteCountObserver
import agora.invite.ui.CountdownObserver
import agora.invite.ui.CameraPermissionCallback
import agora.invite.ui.ClearPlayerRunnable
import agora.invite.ui.RequestAudioPermission
import agora.invite.ui.RequestCameraPermission
import org.greenrobot.eventbus.EventBus

class AgoraInviteActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivityAgoraInviteBinding
    var profile: UserProfile? = null

    var player: ExoPlayerView? = null

    /**
     * Sent as the first argument of reportMatchUserAccept in finish(). It stays 0 unless a reject
     * tap or an answer tap without network sets it to 2 before the activities are closed.
     */
    var exitReason: Int = 0

    /**
     * Computed once at construction: true if MatchManager's matchState is non-zero, or if it is 0
     * and matchResult is 3. Tapping answer may clear it, and finish() restarts matching only while
     * it is still true.
     */
    var matchStarted: Boolean = if (MatchManager.instance.matchState == 0) {
        MatchManager.instance.matchResult.value == 3
    } else {
        true
    }

    init {
        // Property initializers and init blocks run in declaration order, so matchStarted above
        // has already read the match state before finishMatch(4) runs.
        MatchManager.instance.finishMatch(4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is registered before the state check, so the finishAll call below also
        // closes it; onDestroy removes it again.
        ActivityTracker.getInstance().add(this)
        //判断是否需要结束页面了
        val callState = UserAgoraManager.getInstance().callState
        // Only callState 4 or 2 counts as a live invitation. Any other state closes every tracked
        // activity, but the rest of onCreate still runs.
        if (callState != 4 && UserAgoraManager.getInstance().callState != 2) {
            XLog.info("Agora", "邀请窗起来后，邀请已经结束")
            ActivityTracker.getInstance().finishAll()
        }
        val callStateManager = CallStateManager.getInstance()
        if (callStateManager.matchStatus != 0) {
            callStateManager.exitMatch()
        }
        val application = BaseApplication.getApplication()
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 13 is the id used by showIncomingNotification, so opening this screen clears that
        // notification.
        notificationManager.cancel(13)
        XLog.info("Agora", "显示来电页面")
        // For callRole 4 the reported relative object is the fixed string "000" instead of the
        // remote id; onClick builds user_id the same way.
        val receiverId = if (UserAgoraManager.getInstance().callRole == 4) "000" else UserAgoraManager.getInstance().remoteUserId
        // callRole 3 reports 2, and every other role reports 1.
        val sex= if(UserAgoraManager.getInstance().callRole == 3) 2 else 1;
        StatisticsReporter.reportWithDefaults("f000_noti_call",sex.toString(),relativeObj = receiverId)
    }

    /**
     * Built on first access, either from dismissPermissionDialog or when answering; the three
     * callbacks each receive this activity.
     */
    val permissionDialog: AgoraPermissionDialog by lazy {
        AgoraPermissionDialog(this, true, RequestCameraPermission(this), RequestAudioPermission(this), AcceptInviteAction(this))
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so both
     * launchers are created as property initializers during construction.
     */
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraPermissionCallback(this))
    val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), AudioPermissionCallback(this))

    /**
     * Does nothing unless the activity is not finishing and the dialog is showing; in that case it
     * asks the dialog to re-check permissions. Reading permissionDialog here builds the dialog if
     * it did not exist yet, and a new dialog is not showing.
     */
    fun dismissPermissionDialog() {
        if (!this.isFinishing && permissionDialog.isShowing) {
            permissionDialog.checkPermissions()
        }
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().remove(this)
        super.onDestroy()
    }

    /**
     * After the default back handling, stops call waiting and closes every tracked activity.
     * exitReason keeps whatever value it had.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        UserAgoraManager.getInstance().stopCallWaiting()
        ActivityTracker.getInstance().finishAll()
    }

    override fun onClick(v: View) {
        // Reject path for both layouts: ivHangUp belongs to the animated layout and tvReject to
        // the text layout. exitReason is set to 2 before finishAll so that finish() reports it.
        if (v === binding.ivHangUp || v === binding.tvReject) {
            exitReason = 2
            UserAgoraManager.getInstance().stopCallWaiting()
            ActivityTracker.getInstance().finishAll()
        } else if (v === binding.svgaAnswer || v === binding.tvAnswer) {
            val accountType = UserAgoraManager.getInstance().callRole
            // Both values are stored on UserAgoraManager and reported. callRole 3 gives cameraId
            // 3, otherwise 2; a pending gift gives matchCount 3, otherwise 1.
            val cameraId = if (accountType == 3) 3 else 2
            val giftCallMin = if (UserAgoraManager.getInstance().isGiftPending) 3 else 1
            val user_id = if (UserAgoraManager.getInstance().callRole == 4) "000" else UserAgoraManager.getInstance().remoteUserId
            UserAgoraManager.getInstance().cameraId = cameraId
            UserAgoraManager.getInstance().matchCount = giftCallMin
            StatisticsReporter.reportTapCall(cameraId,giftCallMin,user_id)
            // matchStarted stays true only for callRole 4 when virtualCallResponse has type 2. A
            // null response, another type or any other role clears it, which keeps finish() from
            // restarting matching.
            if (UserAgoraManager.getInstance().callRole == 4) {
                val response = UserAgoraManager.getInstance().virtualCallResponse
                if (response?.type != 2L) {
                    matchStarted = false
                }
            } else {
                matchStarted = false
            }
            // Same condition as simpleVideoCall in initView. Because && binds tighter than ||,
            // role 3 qualifies only as an expand match that is not yet answered. Example: role 3,
            // isExpandMatch true and isExpandAnswered false resets waitSeconds to 0.
            if (UserAgoraManager.getInstance().callRole != 3 || UserAgoraManager.getInstance().isExpandMatch && !UserAgoraManager.getInstance().isExpandAnswered) {
                MatchManager.instance.waitSeconds.value = 0
            }
            if (UserAgoraManager.getInstance().callRole == 2 || UserAgoraManager.getInstance().callRole == 4) {
                EventBus.getDefault().post(ReservedEventF())
            }
            // The dialog opens only while callState is 2 or 4. If the call has ended meanwhile,
            // the tap stops after the bookkeeping above.
            if (ConnectivityHelper.NetworkUtils.isConnected) {
                val callState = UserAgoraManager.getInstance().callState
                if (callState == 2 || callState == 4) {
                    val userProfile = UserInfoMgr.getInstance().userProfile.value
                    // A user with gender 0 waits for DeductionUtil's free-time check, whose result
                    // is not read here. The dialog then shows unless the activity finished or was
                    // destroyed during the wait. A null profile or any other gender shows the
                    // dialog at once.
                    if (userProfile != null && userProfile.gender == 0) {
                        showLoading()
                        DeductionUtil.getInstance().checkFreeTime { _ ->
                            dismissLoading()
                            if (!isFinishing && !isDestroyed) {
                                permissionDialog.show()
                            }
                        }
                    } else {
                        permissionDialog.show()
                    }
                }
            } else {
                // Without a network the answer tap acts as a reject, with exitReason 2, and then
                // shows a toast.
                exitReason = 2
                UserAgoraManager.getInstance().stopCallWaiting()
                ActivityTracker.getInstance().finishAll()
                ToastUtils.instance.showToastRes(R.string.rj)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key here, so it never reaches the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // launchRequest runs loadInitData, calling showLoading on start and dismissLoading on
        // completion. onSuccess then replaces the placeholders that initView drew from cached
        // values.
        launchRequest({
            loadInitData()
        }, onStart = {
            showLoading()
        }, onSuccess = {
            profile = it
            requestManagerForActivity(this@AgoraInviteActivity).load(profile?.avatar).apply(circleCropOptions()).into(binding.ivAvatar)
            ViewExtensions.setVisible(binding.ivVip, it.isVip)
            binding.tvNickname.text = it.nickname
            if (profile!!.stories.isEmpty()) {
                //如果没有聊天资料  使用头像图片
                binding.ivFullAvatar.visibility = View.VISIBLE
                binding.ivFullAvatar.loadImage(profile!!.avatar, isCircle = false)
            } else {
                //如果有聊天资料  使用聊天资料
                binding.ivFullAvatar.visibility = View.GONE
                // Only the first story is played. The player is added at child index 0, so it
                // fills the root beneath every other view.
                val story = profile!!.stories.first()
                player = ExoPlayerView(this@AgoraInviteActivity).apply {
                    setEnabled(false)
                }
                player?.loadUrl(0, story.url, true)
                val layoutInflater = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
                binding.root.addView(player, 0, layoutInflater)
                // post queues ClearPlayerRunnable on the main thread, so it runs after the player
                // has been added to the layout.
                player?.post(ClearPlayerRunnable(this@AgoraInviteActivity))
            }
            binding.tvAge.text = profile!!.age?.toString() ?: "0"
            ViewExtensions.setVisible(binding.ivVerify, profile!!.verifyState == 2)
            UserAgoraManager.getInstance().remoteNickname = profile!!.nickname
            UserAgoraManager.getInstance().remoteAvatar = profile!!.avatar
            UserAgoraManager.getInstance().verifyState = profile!!.verifyState ?: 0
            if (isVirtualCall(this@AgoraInviteActivity)) {
                val userProfile = UserInfoMgr.getInstance().userProfile.value
                // The match tip shows only for a gender-0 local user when resolveRestrict is false
                // and the response condition is not 4. A null response counts as not 4.
                if (userProfile != null && userProfile.gender == 0 && !VcConfig.getInstance().resolveRestrict() && UserAgoraManager.getInstance().virtualCallResponse?.condition != 4) {
                    binding.tvMatchTip.visibility = View.VISIBLE
                } else {
                    binding.tvMatchTip.visibility = View.GONE
                }
                val response = UserAgoraManager.getInstance().virtualCallResponse
                // Virtual calls with condition 4 report match user info with type "3". waitSeconds
                // falls back to 0 when the LiveData holds null.
                if (response != null && response.condition == 4) {
                    val waitSeconds = MatchManager.instance.waitSeconds.value
                    StatisticsReporter.reportMatchUserInfo("3",!it.stories.isEmpty(),waitSeconds ?: 0,it.id)
                }
            } else {
                val userProfile = UserInfoMgr.getInstance().userProfile.value
                // The price row shows only when the local user has gender 1, the remote user has
                // gender 0 and resolveRestrict is false.
                if (userProfile != null && userProfile.gender == 1 && it.gender == 0 && !VcConfig.getInstance().resolveRestrict()) {
                    var callPrice =
                        if (UserAgoraManager.getInstance().callRole == 3) PriceInfo.INSTANCE.priceMatchVideo
                        else PriceInfo.INSTANCE.priceAgora
                    val minutes = 1
                    // Example: priceAgora 10, pointScale 2 and rateArrays[1] 0.05 give 10 × 2 × 1
                    // = 20 and 20 × 0.05 = 1.0. priceFormat formats that into the R.string.zl
                    // text. A product of exactly 0 leaves costUSD null and hides the row.
                    callPrice *= PriceInfo.INSTANCE.pointScale * minutes
                    val costValueUSD = callPrice * (PriceInfo.INSTANCE.rateArrays[1] as Number).toFloat()
                    val costUSD = if (costValueUSD != 0f) PriceInfo.INSTANCE.priceFormat.format(costValueUSD) else null
                    if (costUSD == null) {
                        binding.flPrice.visibility = View.GONE
                    } else {
                        binding.flPrice.visibility = View.VISIBLE
                        binding.tvPrice.text = ColorUtils.getString(R.string.zl,costUSD)
                    }
                } else {
                    binding.flPrice.visibility = View.GONE
                }
            }
            if (UserAgoraManager.getInstance().callRole == 3) {
                val userProfile = UserInfoMgr.getInstance().userProfile.value
                if (userProfile != null && userProfile.gender == 0) {
                    val vcType = if (UserAgoraManager.getInstance().isExpandMatch) "2" else "1"
                    val waitSeconds = MatchManager.instance.waitSeconds.value
                    StatisticsReporter.reportMatchUserInfo(vcType, !it.stories.isEmpty(), waitSeconds ?: 0, it.id)
                }
            }

        }, onComplete = {
            dismissLoading()
        })
    }

    override fun finish() {
        // super.finish() runs first, so the activity is already marked as finishing when matching
        // restarts and statistics are sent below.
        super.finish()
        if (matchStarted) {
            // Matching restarts only while matchStarted still holds and the mode is 2;
            // intelMatchWaitState(1) is called after startMatch.
            if (MatchManager.instance.mode == 2) {
                MatchManager.instance.startMatch()
                CallStateManager.getInstance().intelMatchWaitState(1)
            }
        }
        if (UserAgoraManager.getInstance().callRole == 3) {
            val userProfile = UserInfoMgr.getInstance().userProfile.value
            // The local copy lets Kotlin smart-cast the mutable profile property after the null
            // check. If initData never succeeded, no report is sent.
            val profile = profile
            if (userProfile != null && userProfile.gender == 0 && profile != null) {
                val vcType: String = if (UserAgoraManager.getInstance().isExpandMatch) "2" else "1"
                StatisticsReporter.reportMatchUserAccept(exitReason, vcType, !profile.stories.isEmpty(), profile.id)
                // Returning here ends finish() for reported role-3 calls; the role-4 block below
                // could not apply to them.
                return
            }
        }
        if (UserAgoraManager.getInstance().callRole == 4) {
            val response = UserAgoraManager.getInstance().virtualCallResponse
            val userProfile = profile
            // Condition-4 virtual calls report with vcType "3", matching the report sent from
            // initData.
            if (response != null && response.condition == 4 && userProfile != null) {
                StatisticsReporter.reportMatchUserAccept(exitReason, "3", !userProfile.stories.isEmpty(), userProfile.id)
            }
        }
    }

    private suspend fun loadInitData(): UserProfile {
        // For role 4, a stored virtualCallUser is returned without any request. Otherwise the
        // profile and stories are both fetched by remoteUserId.
        return if (UserAgoraManager.getInstance().callRole == 4 && UserAgoraManager.getInstance().virtualCallUser != null) {
            UserAgoraManager.getInstance().virtualCallUser!!
        } else {
            // An empty remoteUserId is requested as id 0.
            val s = UserAgoraManager.getInstance().remoteUserId.ifEmpty { "0" }
            val id = s.toLong()
            val profile = ServiceFactory.getService(ApiService::class.java).getTargetProfile(id)
            val stories = ServiceFactory.getService<ApiService>(ApiService::class.java).getTargetStory(id)
            // Fetched stories are appended after the profile's own stories, so initData's first()
            // picks a profile story when there is one.
            profile.stories = profile.stories + stories
            profile
        }
    }

    override fun initView() {
        //头像
        val layoutParams = binding.ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        // Adds the status bar height to the avatar's existing top margin, so the avatar sits below
        // the status bar.
        layoutParams.topMargin += WindowUtils.getStatusBarHeight()
        binding.ivAvatar.layoutParams = layoutParams
        // The first frame comes from the cached remoteAvatar and remoteNickname; initData later
        // overwrites them with the loaded profile.
        requestManagerForActivity(this).load(
            UserAgoraManager.getInstance().remoteAvatar
        ).apply(circleCropOptions()).into(binding.ivAvatar)
        binding.tvNickname.text = UserAgoraManager.getInstance().remoteNickname
        binding.ivFullAvatar.visibility = View.VISIBLE
        binding.ivFullAvatar.loadCenterCrop(UserAgoraManager.getInstance().remoteAvatar)
        var waitingNumberCall = false
        if (UserAgoraManager.getInstance().callRole == 4) {
            waitingNumberCall = UserAgoraManager.getInstance().virtualCallResponse?.condition == 4
        }
        // && binds tighter than ||, so this is true for any role except 3, and for role 3 only
        // when isExpandMatch is set and isExpandAnswered is not. Example: role 3 without an expand
        // match gives false, and the text buttons are used.
        val simpleVideoCall = UserAgoraManager.getInstance().callRole != 3 || UserAgoraManager.getInstance().isExpandMatch && !UserAgoraManager.getInstance().isExpandAnswered
        // Condition 4 virtual calls and match calls that are not simple calls get text answer and
        // reject buttons with InviteCountObserver; all others get the animated answer button with
        // CountdownObserver.
        if (waitingNumberCall || !simpleVideoCall) {
            binding.tvAnswer.visibility = View.VISIBLE
            binding.tvReject.visibility = View.VISIBLE
            binding.tvAnswer.setOnClickListener(this@AgoraInviteActivity)
            binding.tvReject.setOnClickListener(this@AgoraInviteActivity)
            // Both branches observe the same countdown LiveData with this activity as lifecycle
            // owner, so observation ends when the activity is destroyed.
            UserAgoraManager.getInstance().countdownMutableLiveData.observe(this, InviteCountObserver(this))
        } else {
            binding.ivHangUp.visibility = View.VISIBLE
            binding.svgaAnswer.visibility = View.VISIBLE
            binding.svgaAnswer.loops = 0
            binding.svgaAnswer.loadRawResource(R.raw.phone)
            binding.svgaLight.visibility = View.VISIBLE
            binding.svgaLight.loops = 0
            binding.svgaLight.loadRawResource(R.raw.phone_light)
            binding.tvCallTip.visibility = View.VISIBLE
            binding.svgaAnswer.setOnClickListener(this)
            binding.ivHangUp.setOnClickListener(this)
            UserAgoraManager.getInstance().countdownMutableLiveData.observe(this, CountdownObserver(this))
        }
    }

    override fun createContentView(): View {
        binding = ActivityAgoraInviteBinding.inflate(layoutInflater)
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The flags are added only when the keyguard is locked. They let the call screen appear
        // over the lock screen, turn the screen on and keep it on.
        if (keyguardManager.isKeyguardLocked) {
            XLog.info("Agora", "需要在锁屏上显示")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        return binding.root
    }

    companion object {

        /**
         * 显示来电通知
         */
        fun showIncomingNotification(bitmap: Bitmap?) {
            val application = BaseApplication.getApplication()
            val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationBuilder = Notification.Builder(BaseApplication.getApplication())
            // An empty remoteNickname falls back to the app name string from io.agora.rtc.R as the
            // title.
            val remoteNickname = UserAgoraManager.getInstance().remoteNickname.takeIf { it.isNotEmpty() }
            val text = remoteNickname ?: ColorUtils.getString(io.agora.rtc.R.string.app_name)
            notificationBuilder
                .setContentTitle(text)
                .setSmallIcon(R.drawable.xr)
                .setLargeIcon(bitmap)
            // NEW_TASK is needed because the intent is started from the application context rather
            // than from an activity.
            val intent = Intent(BaseApplication.getApplication(), AgoraInviteActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 创建 PendingIntent
            val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else 0
            val contentIntent =
                PendingIntent.getActivity(
                    BaseApplication.getApplication(), 0, intent, pendingIntentFlags
                )
            notificationBuilder.setContentIntent(contentIntent)
            // Content text is set only in callState 4: the R.string.rm text for an expand match,
            // or R.string.ms formatted with the nickname. In other states the notification shows
            // only the title.
            if (UserAgoraManager.getInstance().callState == 4) {
                if (UserAgoraManager.getInstance().isExpandMatch) {
                    notificationBuilder.setContentText(ColorUtils.getString(R.string.rm))
                } else {
                    notificationBuilder.setContentText(ColorUtils.getString(R.string.ms,UserAgoraManager.getInstance().remoteNickname))
                }
            }
            // Notification channels exist from API 26. Calling createNotificationChannel again
            // with the "videochat" id on later calls does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel("videochat", "im", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(notificationChannel)
                notificationBuilder.setChannelId("videochat")
            }
            val notification = notificationBuilder.build()
            // Id 13 is shared with cancelIncomingNotification and onCreate, so a newer call
            // replaces the earlier notification instead of adding another.
            notificationManager.notify(13, notification)
        }

        /**
         * 取消来电通知
         */
        fun cancelIncomingNotification() {
            val notificationManager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(13)
        }


        /**
         * 显示入会页面
         */
        fun start(context: Activity) {
            context.startActivity(Intent(context, AgoraInviteActivity::class.java))
            // overridePendingTransition(0, 0) removes the opening animation.
            context.overridePendingTransition(0, 0)
        }

        const val DEFAULT_INDEX: Int = 0

        fun isVirtualCall(activity: AgoraInviteActivity): Boolean {
            // True only for callRole 4 with a virtualCallResponse of type 1; a null response gives
            // false.
            return UserAgoraManager.getInstance().callRole == 4 && UserAgoraManager.getInstance().virtualCallResponse?.type == 1L
        }
    }

}
