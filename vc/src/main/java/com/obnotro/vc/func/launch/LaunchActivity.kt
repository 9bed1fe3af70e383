/*
 * Splash screen that turns an offline-notification "ext" JSON payload into a routing Bundle, asks
 * for media read permissions, and lets LaunchViewModel pick where to go. preInit builds the Bundle
 * and hands it to a LaunchRouteObserver that watches the view model's entrance state. initData
 * starts the permission request; its callback, the request-code-101 result, or a direct call below
 * API 23 triggers entranceRouter. onCreate sets a flag before super.onCreate that initView reads
 * to close a duplicate launcher start. showPermissionDialog builds the non-cancelable explanation
 * dialog used by the permission flow.
 */
package com.obnotro.vc.func.launch

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.video.andr.R
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.ExpandMatchBean
import com.obnotro.im.bean.message.custom.TaskDoneBean
import com.obnotro.vc.databinding.ActivityLaunchBinding
import app.image.GsonUtil
import app.image.PermissionUtils
import app.image.ResourceUtils
import app.launch.DismissFinishClickListener
import app.launch.LaunchPermissionCallback
import app.launch.LaunchRouteObserver
import app.launch.PermissionRequestClickListener
import app.statistics.StatisticsReporter
import app.chat.room.controller.ExpandMatchCustomTypeToken
import app.chat.room.controller.LanguageSettingsDialog
import app.chat.room.controller.TaskDoneCustomTypeToken
import app.chat.room.controller.WarmupHelper
import app.user.info.UserInfoMgr

@SuppressLint("CustomSplashScreen")
class LaunchActivity : BaseActivity() {
    private lateinit var binding: ActivityLaunchBinding

    /**
     * Set in onCreate when a launcher MAIN intent arrives but this activity is not the root of its
     * task, meaning other activities already sit below it; initView then closes it at once.
     */
    private var launchedFromLauncher = false
    lateinit var viewModel: LaunchViewModel

    override fun isEdgeToEdge(): Boolean = false

    override fun shouldScaleDensity() = false

    override fun createContentView(): View {
        binding = ActivityLaunchBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    /**
     * Fills intentData from the notification extras before the observer is attached, so the
     * observer holds the finished Bundle from the start.
     */
    override fun preInit() {
        viewModel = ViewModelProvider(this)[LaunchViewModel::class.java]
        // 处理启动时携带的参数
        val intentData = Bundle()
        // A userId2 of -1 counts as not logged in; the "ext" extra is then ignored and intentData
        // stays empty.
        val userId = UserInfoMgr.getInstance().userId2
        if (userId == -1L) {
            XLog.d("RouterHandler", "用户没有登录，不处理离线通知")
        } else {
            // 代表从离线消息通知在来，获取ext
            val ext = intent.extras?.getString("ext")
            // A null or empty "ext" skips all parsing.
            if (ext?.isNotEmpty() == true) {
                // The payload kind is picked by the biz code in its JSON; an "ext" matching none of the
                // prefixes leaves intentData empty.
                if (ext.contains("200010002")) {
                    // 代表从离线对方邀请自己处于语音房了通知在来，获取ext
                    try {
                        // The generic payload type comes from the token exposed by
                        // LanguageSettingsDialog; a parse failure is caught below and launch
                        // continues without this route.
                        val baseCustomBean = GsonUtil.gson().fromJson<BaseCustomBean<AgoreBean>>(
                            ext,
                            LanguageSettingsDialog().type
                        )
                        intentData.apply {
                            putString("action", "ACTION_AGORE")
                            // call_form_id is stored as text, because KEY_UID is written with
                            // putString.
                            putString("KEY_UID", baseCustomBean.data!!.call_form_id.toString())
                            putString("KEY_CHANNEL_TOKEN", baseCustomBean.data!!.invite_token)
                            putString("KEY_CHANNEL_NAME", baseCustomBean.data!!.invite_channel_name)
                            putString("KEY_AGORE_CALL_FROM", baseCustomBean.data!!.chat_from)
                        }
                    } catch (e: Exception) {

                    }

                } else if (ext.contains("110010004")) {
                    // 代表从离线批量匹配扩大邀请自已的通知在来，获取ext
                    try {
                        val baseCustomBean = GsonUtil.gson().fromJson<BaseCustomBean<ExpandMatchBean>>(
                            ext,
                            ExpandMatchCustomTypeToken().type
                        )
                        XLog.d("Agora", "收到扩大匹配的推送：${baseCustomBean.data}")
                        intentData.apply {
                            putString("action", "ACTION_EXPAND_MATCH")
                            // putSerializable needs ExpandMatchBean to be Serializable; a null
                            // data field throws here and is caught below.
                            putSerializable("KEY_EXPAND_MATCH_INFO", baseCustomBean.data!!)
                        }
                    } catch (e: Exception) {
                    }
                } else if (ext.contains("120010001")) {
                    val baseCustomBean = GsonUtil.gson().fromJson<BaseCustomBean<TaskDoneBean>>(
                        ext,
                        TaskDoneCustomTypeToken().type
                    )
                    // Only a data code of 2005 yields a task route; any other code, or null data,
                    // leaves intentData empty.
                    if (baseCustomBean.data?.code == 2005) {
                        intentData.apply {
                            putString("action", "ACTION_TASK")
                            // putParcelable needs TaskDoneBean to be Parcelable.
                            putParcelable("KEY_TASK_BEAN", baseCustomBean.data!!)
                        }

                    }
                }
            }
        }
        // LaunchRouteObserver gets this activity and the Bundle built above, and is notified of
        // every entrance state value the view model publishes.
        viewModel.getEntranceState().observe(this, LaunchRouteObserver(this, intentData))
    }

    override fun initView() {
        // A duplicate launcher start finishes at once, and the early return skips the version
        // request.
        if (launchedFromLauncher) {
            finish()
            return
        }
        WarmupHelper.requestVersionInfo()
    }

    override fun initData() {
        // API 33 and up replace the storage read permission with separate image and video
        // permissions, so both are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //android 13
            val pList = listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            PermissionUtils.requestPermissions(
                this,
                pList, callback = LaunchPermissionCallback(this, pList)
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pList = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            PermissionUtils.requestPermissions(
                this,
                pList, callback = LaunchPermissionCallback(this, pList)
            )
        } else {
            // Below API 23 permissions are granted at install, so routing starts right away.
            viewModel.entranceRouter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Re-checks the same permission set that initData asks for on this API level; routing
            // starts only when all of it is held, otherwise the activity closes.
            101 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //android 13
                    if (PermissionUtils.hasPermission(
                            this,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                        && PermissionUtils.hasPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                    ) {
                        viewModel.entranceRouter()
                    } else {
                        finish()
                    }
                } else {
                    if (PermissionUtils.hasPermission(
                            this,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        viewModel.entranceRouter()
                    } else {
                        finish()
                    }

                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmStatic
        fun showPermissionDialog(activity: LaunchActivity, list: List<String>?) {
            val root = LayoutInflater.from(activity).inflate(R.layout.c2, null)
            // Set the image resource
            val imageView = root.findViewById<ImageView>(R.id.pv)
            imageView.setImageResource(R.drawable.ux)

            // Set the title and content text
            val titleView = root.findViewById<TextView>(R.id.a8w)
            titleView.text = ResourceUtils.getString(R.string.tj)

            val contentView = root.findViewById<TextView>(R.id.a45)
            contentView.text = ResourceUtils.getString(R.string.s_)

            // Create the dialog
            val dialog = AlertDialog
                .Builder(activity, R.style.fu)
                .setView(root)
                .create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Listeners are attached after show: the content text view gets a
            // DismissFinishClickListener, and a6x gets a PermissionRequestClickListener with the
            // same permission list.
            dialog.show()

            // Set click listeners for the buttons
            root.findViewById<TextView>(R.id.a45).setOnClickListener(
                DismissFinishClickListener(dialog, activity)
            )
            root.findViewById<TextView>(R.id.a6x).setOnClickListener(
                PermissionRequestClickListener(dialog, activity, list)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it is in force when the base class
        // creates the content view.
        setTheme(R.style.gw)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag, available from API 23, draws dark status icons over the
            // now transparent bar.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // 将状态栏设置为透明
            window.statusBarColor = Color.TRANSPARENT
        }
        // Checked before super.onCreate so the flag is already set for any setup the base class
        // runs from it.
        if (!isTaskRoot && intent?.action == Intent.ACTION_MAIN && (intent?.hasCategory(
                Intent.CATEGORY_LAUNCHER) == true)
        ) {
            launchedFromLauncher = true
        }
        super.onCreate(savedInstanceState)
        StatisticsReporter.reportWithDefaults("f000_page_login")
    }
}
