/*
 * Runs the screen shown while a match is being searched for. Each onResume sets MatchManager's
 * mode to 1, starts the animations and calls startMatch; each onPause stops the animations and
 * dismisses any dialog still open. LiveData from MatchManager, RecommendManager and UserInfoMgr is
 * handed to observer classes that receive this activity or its binding, so they update the screen,
 * and refreshConditionViews reads the two visibility flags. The minimize button and onNewIntent
 * both need overlay permission: onNewIntent stores the intent in pendingIntent, and
 * onActivityResult forwards it to MainActivity once the settings screen returns. The companion
 * start checks login, network, call state and three runtime permissions before opening this
 * screen.
 */
package com.obnotro.vc.func.match

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.databinding.ActivityMatchingBinding
import com.obnotro.vc.func.main.MainActivity
import app.image.GradientTextRunnable
import app.image.ConnectivityHelper.NetworkUtils
import app.image.PermissionUtils
import app.image.ResourceUtils
import app.image.ToastUtils
import app.image.ViewExtensions
import app.image.ViewUtils
import app.image.WindowUtils
import app.agora.event.StopMatchEvent
import app.agora.call.state.OverlayPermissionChecker
import app.agora.call.state.CallStateManager
import app.agora.call.CallStateMonitor
import app.agora.call.UserAgoraManager
import app.match.callbacks.MatchingTitleAnimator
import app.match.callbacks.MatchTimerObserver
import app.match.callbacks.MatchingStateObserver
import app.match.callbacks.MatchingAreaObserver
import app.match.callbacks.MatchListObserver
import app.match.callbacks.MatchGenderObserver
import app.recommend.RecommendManager
import app.statistics.StatisticsReporter
import app.user.info.UserInfoMgr
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in createContentView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMatchingBinding
    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the activity is started. Its result callback is empty, so returning from settings
     * this way is handled only by the next onResume.
     */
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

    /**
     * Read only by refreshConditionViews. With these starting values, the gender row and the
     * condition bar are visible, while the region row and the divider line are hidden.
     */
    var genderVisible = true
    var regionVisible = false

    /**
     * The dialogs are kept in fields so onPause can dismiss whichever one is showing.
     */
    var matchPermissionDialog: MatchPermissionDialog? = null
    var selectGenderDialog: SelectGenderDialog? = null
    var selectRegionDialog: SelectRegionDialog? = null

    /**
     * Animates from 0.95 to 1.0 over 300 ms and passes every frame to MatchingTitleAnimator with
     * this activity. It is started in onResume and cancelled in onPause.
     */
    val overlayAnimator = ValueAnimator.ofFloat(0.95f, 1.0f).apply {
        duration = 300
        addUpdateListener(MatchingTitleAnimator(this@MatchingActivity))
    }

    /**
     * Holds the intent from the latest onNewIntent until it is forwarded to MainActivity. It is
     * cleared after forwarding so it cannot be sent twice.
     */
    var pendingIntent: Intent? = null

    /**
     * Copies only the extras of the given intent into a new MainActivity intent. A null intent
     * starts nothing.
     */
    fun forwardToMain(intent: Intent?) {
        val call = Intent(this, MainActivity::class.java)
        if (intent != null) {
            call.putExtras(intent)
        } else {
            return
        }
        startActivity(call)
    }

    override fun isImmersive(): Boolean = false

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Delivered on the main thread. It resets the countdown to 0 before closing, so a later match
     * starts from a cleared value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun endEvent(event: StopMatchEvent) {
        MatchManager.getInstance().waitSeconds.value = DEFAULT_VALUE
        finish()
    }

    /**
     * Clears any match result left from an earlier session before the base class sets up this
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MatchManager.getInstance().matchResult.value = null
        super.onCreate(savedInstanceState)
    }

    /**
     * Observers are bound to this activity's lifecycle, so they stop receiving updates once it is
     * destroyed.
     */
    override fun initData() {
        MatchManager.getInstance().gender.observe(this, MatchingStateObserver(this))
        MatchManager.getInstance().region.observe(this, MatchingAreaObserver(this))
        RecommendManager.instance.appAreas.observe(this, MatchListObserver(this))
    }

    override fun initView() {
        (binding.ivBack.layoutParams as ConstraintLayout.LayoutParams).run {
            // Pushes the back button down by the status bar height so it sits below the status
            // bar.
            topMargin += WindowUtils.getStatusBarHeight()
        }
        ViewExtensions.setClickListener(binding.ivBack, this)
        ViewExtensions.setClickListener(binding.tvMinimize, this)
        ViewExtensions.setClickListener(binding.llGender, this)
        ViewExtensions.setClickListener(binding.llRegion, this)

        binding.svgaView.autoplay = true
        // When a play finishes, playback jumps to frame 30 and continues, so after the first pass
        // the animation repeats from frame 30 rather than from the start.
        binding.svgaView.onFinish = { binding.svgaView.stepToFrame(30, true) }
        binding.svgaView.loadRawResource(R.raw.match)

        // Posted so the gradient runs on a later main-thread pass, after the text view has been
        // measured.
        binding.tvMatching.post(
            GradientTextRunnable(
                binding.tvMatching, intArrayOf(
                    ResourceUtils.getColor(R.color.jh),
                    ResourceUtils.getColor(R.color.c9)
                )
            )
        )

        // The bounds must be set here because setCompoundDrawables draws with the drawable's own
        // bounds: a 20 dp square, tinted white. If the resource is missing, the button shows no
        // icon.
        val drawable: Drawable? =
            ResourceUtils.getDrawable(R.drawable.t_)?.apply {
                setBounds(
                    0,
                    0,
                    ViewUtils.dpToPx(20f).toInt(),
                    ViewUtils.dpToPx(20f).toInt()
                )
            }?.apply { setTint(Color.WHITE) }
        binding.tvMinimize.setCompoundDrawables(drawable, null, null, null)
        binding.tvMinimize.compoundDrawablePadding = ViewUtils.dpToPx(4f).toInt()

        MatchManager.getInstance().waitSeconds.observe(this, MatchTimerObserver(binding))
        UserInfoMgr.getInstance().userProfile.observe(this, MatchGenderObserver(this))
    }

    /**
     * Back and minimize leave this screen, while gender and region open selection dialogs.
     */
    override fun onClick(v: View) {
        if (v == binding.ivBack) {
            // Ends the match with code 2 before closing, so the search does not continue after
            // back is pressed.
            MatchManager.getInstance().finishMatch(2)
            finish()
        } else if (v == binding.tvMinimize) {
            // Minimizing is ignored while the user is in a room or in a call.
            if (UserAgoraManager.instance.inRoom) {
                return
            }
            if (CallStateMonitor.instance.inCall) {
                return
            }

            // 最小化时判断是否有悬浮窗权限，若无则弹窗提示；否则，直接执行最小化操作
            if (OverlayPermissionChecker.hasOverlayPermission(this)) {
                // With overlay permission, the screen closes and the call state is set to mode 1.
                finish()
                CallStateManager.instance.setMode(1)
            } else {
                // The confirm action opens the overlay-permission settings for this package
                // through the launcher. The cancel action does nothing.
                matchPermissionDialog = MatchPermissionDialog(this, {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                    overlayPermissionLauncher.launch(intent)
                }, {})
                matchPermissionDialog!!.show()
            }
        } else if (v == binding.llGender) {
            // The first callback is empty. The second and third send a cancel request only when
            // their flag is true.
            selectGenderDialog = SelectGenderDialog(this, {
            }, {
                if (it) {
                    MatchManager.getInstance().sendCancelRequest()
                }
            }, {
                if (it) {
                    MatchManager.getInstance().sendCancelRequest()
                }
            }).apply {
                show()
            }
        } else if (v == binding.llRegion) {
            selectRegionDialog = SelectRegionDialog(this).apply {
                onVipCallback = {}
                // Confirming a region always sends a cancel request. Dismissing sends one only
                // when the flag is true.
                onConfirmCallback = { MatchManager.getInstance().sendCancelRequest() }
                onDismissCallback = { if (it) MatchManager.getInstance().sendCancelRequest() }
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If MatchManager's mode was 2, CallStateManager's mode decides what happens: mode 1 is
        // reset and matching resumes below, mode 2 closes the screen without restarting, and any
        // other mode is left as it is.
        if (MatchManager.getInstance().mode == 2) {
            when (CallStateManager.instance.currentMode) {
                1 -> CallStateManager.instance.reset()
                2 -> {
                    finish()
                    return
                }
                else -> {}
            }
        }
        MatchManager.getInstance().mode = 1
        binding.svgaView.startAnimation()
        overlayAnimator.start()

        // Runs on every resume, so the search is started again after returning from a dialog or
        // the settings screen.
        MatchManager.getInstance().startMatch()
    }

    override fun onPause() {
        super.onPause()
        binding.svgaView.stopAnimation(binding.svgaView.clearsAfterStop)
        overlayAnimator.cancel()

        // Open dialogs are dismissed so none stays up after the screen is no longer in front.
        if (matchPermissionDialog != null && matchPermissionDialog!!.isShowing) {
            matchPermissionDialog!!.dismiss()
        }
        if (selectGenderDialog != null && selectGenderDialog!!.isShowing) {
            selectGenderDialog!!.dismiss()
        }
        if (selectRegionDialog != null && selectRegionDialog!!.isShowing) {
            selectRegionDialog!!.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the settings screen opened from onNewIntent's dialog returns with this code.
            REQUEST_CODE -> {
                // Without permission, the match ends and the countdown resets, and the screen
                // stays open. With permission and no room, matching restarts, mode 1 is set and
                // the screen closes. With permission while in a room, nothing in this block runs.
                if (!OverlayPermissionChecker.hasOverlayPermission(this)) {
                    MatchManager.getInstance().finishMatch(2)
                    MatchManager.getInstance().waitSeconds.setValue(DEFAULT_VALUE)
                } else if (!UserAgoraManager.instance.inRoom) {
                    MatchManager.getInstance().startMatch()
                    if (CallStateManager.instance.currentMode != 1) {
                        CallStateManager.instance.setMode(1)
                    }
                    finish()
                }

                // In both cases above, when the user is not in a room, the stored intent is
                // forwarded. A null pendingIntent forwards nothing.
                if (!UserAgoraManager.instance.inRoom) {
                    forwardToMain(pendingIntent)
                    pendingIntent = null
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent is stored first so onActivityResult can still forward it after the permission
        // round trip.
        pendingIntent = intent

        // 有悬浮窗权限时直接转到主页，否则先弹窗申请权限
        if (OverlayPermissionChecker.hasOverlayPermission(this)) {
            if (CallStateManager.instance.currentMode != 1) {
                CallStateManager.instance.setMode(1)
            }
            MatchManager.getInstance().startMatch()
            forwardToMain(intent)
            pendingIntent = null
            finish()
        } else {
            MatchPermissionDialog(this, {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // Uses REQUEST_CODE so the result reaches onActivityResult, unlike
                // overlayPermissionLauncher.
                startActivityForResult(intent, REQUEST_CODE)
            }, {
                // Declining ends the match, resets the countdown and forwards the intent right
                // away, while this screen stays open.
                MatchManager.getInstance().finishMatch(2)
                MatchManager.getInstance().waitSeconds.setValue(DEFAULT_VALUE)
                forwardToMain(intent)
                pendingIntent = null
            }).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the match is ended after the finish request.
        MatchManager.getInstance().finishMatch(2)
    }

    /**
     * Both flags true shows both rows and the divider line. Only one flag true shows that row and
     * the bar without the line. Both false hides the whole bar.
     */
    fun refreshConditionViews(){
        ViewExtensions.setVisible(binding.llGender, genderVisible)
        ViewExtensions.setVisible(binding.llRegion, regionVisible)
        ViewExtensions.setVisible(binding.llMatchCondition, genderVisible || regionVisible)
        ViewExtensions.setVisible(binding.line, genderVisible && regionVisible)
    }

    override fun createContentView(): View {
        // This is the only place binding is assigned.
        binding = ActivityMatchingBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        private const val REQUEST_CODE = 100
        private const val DEFAULT_VALUE = 0

        /**
         * Users with an id of 0 or less return silently. After that, the checks run in order: no
         * network shows an error dialog; not in a chat with all permissions opens this screen and
         * reports the source; in a chat shows a toast; otherwise MainActivity opens with an action
         * extra.
         */
        fun start(context: Context, source: Int) {
            if (UserInfoMgr.getInstance().userId <= 0) return
            val isNetConnected = NetworkUtils.isNetworkAvailable()
            // A user counts as free when there is no call and either they are not in a room or
            // they are in a room while matchWaiting is true.
            val isNotInChat = (!UserAgoraManager.instance.inRoom ||
                    UserAgoraManager.instance.matchWaiting) && !CallStateMonitor.instance.inCall
            // All three permissions are needed: camera, audio recording and coarse location.
            val isPermissionChecked =
                PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
                        && PermissionUtils.hasPermission(
                    context,
                    Manifest.permission.RECORD_AUDIO
                )
                        && PermissionUtils.hasPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )

            if (!isNetConnected) { //网络不可用
                MatchNetworkErrorDialog(context).show()
            } else if (isNotInChat && (isPermissionChecked)) { //不在聊天中，且权限齐备
                context.startActivity(
                    Intent(context, MatchingActivity::class.java)
                )
                StatisticsReporter.reportWithDefaults(
                    "f000_match_show", null, source.toString(),
                    null, null, null, null
                )
            } else if (!isNotInChat) { //正在聊天中
                ToastUtils.showToastRes(R.string.lo)
            } else { //部分权限未开启
                val intent = Intent(
                    context, MainActivity::class.java
                )
                intent.putExtras(
                    Bundle().apply {
                        putString("action", "ACTION_MATCH_TAB")
                    })
                context.startActivity(intent)
            }
        }
    }
}
