/*
 * Hosts the app's main tab screen: a TabLayout drives a ViewPager2 of 4 or 5 pages that the user
 * cannot swipe. initView first rewrites the shared tab indices from the restrict flag and the
 * user's gender, then builds the tabs and records each tab's page index in tabList. The selection
 * listener uses that map to switch the page, swap the icon, set the status bar and tab background,
 * and start or pause story playback. EventBus events and other callers change tabs through
 * selectTab. On the first window focus, call-state observers are registered, and onDestroy removes
 * them.
 */
package com.obnotro.vc.func.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.image.ResourceUtils as ColorUtils
import app.image.MMKVProperty
import app.image.ToastUtils
import app.image.WindowUtils
import app.im.message.CommonUtils
import app.subs.SubsMgr
import app.core.vc.bus.MainLaunchEvent
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import app.core.main.event.TaskNavigationEvent
import app.agora.event.UserUpdateEvent
import app.agora.call.VirtualCallManager
import app.agora.call.state.CallStateManager
import app.agora.call.state.VideoViewVisibilityObserver
import app.gift.GiftUtil
import app.main.listener.ClearStateRunnable
import app.main.listener.RedDotCountObserver
import app.main.listener.RedPointObserver
import app.main.listener.ResultDialogObserver
import app.main.listener.TabTranslateRunnable
import app.main.listener.handleIntent
import app.main.guide.FemaleNewUserGuideMgr
import app.task.TaskCenterMgr
import app.statistics.StatisticsReporter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.Translate
import com.obnotro.vc.databinding.ActivityMainBinding
import com.obnotro.vc.func.feed.StoryFeedFragment
import com.obnotro.vc.func.message.MessageFragment
import com.obnotro.vc.util.WindowLifecycle
import com.video.andr.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    companion object {
        /**
         * The event is posted as soon as startActivity returns, which is before the new activity
         * has been created. startForLogout posts no such event.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
            EventBus.getDefault().post(MainLaunchEvent())
        }

        /**
         * These are shared by every instance and rewritten by initView. The defaults describe the
         * five-tab layout. Page 0 is hard-coded in the listener and has no field here.
         */
        var storyTabIndex = 1
        var messageTabIndex = 2
        var discoverTabIndex = 3
        var mineTabIndex = 4

        /**
         * The extra reaches CommonUtils.handleIntent through initData or onNewIntent.
         */
        fun startForLogout(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).also {
                it.putExtras(Bundle().also { it.putString("action", "ACTION_LOGOUT") })
            })
        }
    }

    /**
     * Holds the page index of the selected tab. It is written on each selection and saved under
     * KEY_POSITION.
     */
    var currentPosition = 0
    var firstWindowFocus = true
    private var videoViewVisibilityObserver: VideoViewVisibilityObserver? = null
    /**
     * Keyed by Tab instance. A lookup for a tab that is not in the map gives null, which matches
     * no branch in the listener.
     */
    lateinit var tabList: HashMap<TabLayout.Tab, Int>

    lateinit var binding: ActivityMainBinding
    lateinit var adapter: MainViewPagerAdapter
    lateinit var viewModel: MainViewModel

    /**
     * Inflates the layout and builds the binding by hand. resourceId tracks the last view looked
     * up, so the exception names the missing one. For example, if the TabLayout is found but the
     * ViewPager2 is not, the message names R.id.abt.
     */
    override fun createContentView(): View {
        val inflate = LayoutInflater.from(this).inflate(R.layout.av, null, false)
        var resourceId = R.id.a1q
        val tabLayout = inflate.findViewById<TabLayout?>(R.id.a1q)
        if (tabLayout != null) {
            resourceId = R.id.abt
            val viewPager = inflate.findViewById<ViewPager2?>(R.id.abt)
            if (viewPager != null) {
                binding = ActivityMainBinding(inflate as FrameLayout, tabLayout, viewPager)
                return binding.rootView
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(resourceId))
    }

    override fun preInit() {
        // The first retrieval constructs MainViewModel, whose init block starts the guide and
        // subscription checks. Later retrievals after a configuration change reuse the same
        // instance.
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.gy)
        //本地处理Activity转场效果，非Fragment
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // Shared elements are drawn in their own view hierarchy rather than in the window overlay.
        window.sharedElementsUseOverlay = false

        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("KEY_POSITION")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val config = VcConfig.getInstance()
        // In restrict mode there is no story tab and four pages. storyTabIndex keeps its previous
        // value, which is 1 by default.
        val needThirdTab = if (config.resolveRestrict()) {
            messageTabIndex = 1
            discoverTabIndex = 2
            mineTabIndex = 3
            false
        } else {
            // When the profile is loaded, gender 0 turns the story tab on; when it is not, the
            // locally saved gender decides the same way. If nothing was saved, the default of -1
            // leaves it off.
            val needStoryTab =
                UserInfoMgr.getInstance().userProfile.value?.gender?.let { it == 0 } ?: run {
                    // 无用户资料时读取本地保存的性别
                    val userGender: Int by MMKVProperty.property("KEY_USER_GENDER", -1)
                    userGender == 0
                }
            if (needStoryTab) {
                storyTabIndex = 1
                messageTabIndex = 2
                discoverTabIndex = 3
                mineTabIndex = 4
            } else {
                messageTabIndex = 1
                discoverTabIndex = 2
                mineTabIndex = 3
            }
            needStoryTab
        }
        currentPosition = 0
        tabList = HashMap()

        val tabAdapter = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }

                val activity = this@MainActivity
                // Every selection, including the one made by initView, triggers the task check and
                // the VIP check.
                TaskCenterMgr.getInstance().scheduleTaskCheck()
                SubsMgr.getInstance().checkIsVip()

                val targetIndex = tabList[tab]
                // The branches are checked in a fixed order. In four-tab mode storyTabIndex can
                // still be 1, the same as messageTabIndex, so putting the story check last makes
                // index 1 go to the message page.
                if (targetIndex == 0) {
                    StatisticsReporter.reportWithDefaults("f000_recommend_show")
                    WindowUtils.setLightStatusBar(activity, true)
                    tab.setIcon(R.drawable.zp)
                    binding.tabLayout.setBackgroundColor(Color.WHITE)
                    binding.vpContent.setCurrentItem(0, false)
                    currentPosition = 0
                    refreshMessageFragment()
                } else if (targetIndex == messageTabIndex) {
                    WindowUtils.setLightStatusBar(activity, false)
                    tab.setIcon(R.drawable.zj)
                    binding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
                    binding.vpContent.setCurrentItem(messageTabIndex, false)
                    currentPosition = messageTabIndex
                    refreshMessageFragment()
                } else if (targetIndex == discoverTabIndex) {
                    WindowUtils.setLightStatusBar(activity, true)
                    tab.setIcon(R.drawable.zn)
                    binding.tabLayout.setBackgroundColor(Color.WHITE)
                    binding.vpContent.setCurrentItem(discoverTabIndex, false)
                    currentPosition = discoverTabIndex
                } else if (targetIndex == mineTabIndex) {
                    WindowUtils.setLightStatusBar(activity, true)
                    tab.setIcon(R.drawable.zl)
                    binding.tabLayout.setBackgroundColor(Color.WHITE)
                    binding.vpContent.setCurrentItem(mineTabIndex, false)
                    currentPosition = mineTabIndex
                    refreshMessageFragment()
                } else if (targetIndex == storyTabIndex) {
                    WindowUtils.setLightStatusBar(activity, false)
                    tab.setIcon(R.drawable.zh)
                    binding.tabLayout.setBackgroundColor(ColorUtils.getColor(R.color.by))
                    binding.vpContent.setCurrentItem(storyTabIndex, false)
                    currentPosition = storyTabIndex
                    refreshMessageFragment()
                    // Takes the first attached StoryFeedFragment. If none is attached, the safe
                    // cast gives null and playback is left alone.
                    val storyFeedFragment = supportFragmentManager.fragments.find {
                        it is StoryFeedFragment
                    } as? StoryFeedFragment
                    storyFeedFragment?.setPlaybackState(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }

                val targetIndex = tabList[tab]
                // Puts back the unselected icon for each page. Leaving the story tab also pauses
                // its playback.
                if (targetIndex == 0) {
                    tab.setIcon(R.drawable.zo)
                } else if (targetIndex == messageTabIndex) {
                    tab.setIcon(R.drawable.zi)
                } else if (targetIndex == discoverTabIndex) {
                    tab.setIcon(R.drawable.zm)
                } else if (targetIndex == mineTabIndex) {
                    tab.setIcon(R.drawable.zk)
                } else if (targetIndex == storyTabIndex) {
                    tab.setIcon(R.drawable.zg)
                    val storyFeedFragment = supportFragmentManager.fragments.find {
                        it is StoryFeedFragment
                    } as? StoryFeedFragment
                    storyFeedFragment?.setPlaybackState(false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }
        // The listener is attached before the tabs exist. Each addTab passes false, so no callback
        // fires while the tabs are built, and the only initial selection is the selectTab call at
        // the end.
        binding.tabLayout.apply {
            addOnTabSelectedListener(tabAdapter)
            removeAllTabs()
        }

        // The first tab always maps to page 0.
        binding.tabLayout.newTab().also {
            it.setIcon(R.drawable.zo)
            tabList[it] = 0
            binding.tabLayout.addTab(it, false)
        }
        // The story tab is added when needThirdTab holds, as the page count below.
        if (needThirdTab) {
            binding.tabLayout.newTab().also {
                it.setIcon(R.drawable.zg)
                tabList[it] = storyTabIndex
                binding.tabLayout.addTab(it, false)
            }
        }
        binding.tabLayout.newTab().also {
            it.setIcon(R.drawable.zi)
            tabList[it] = messageTabIndex
            binding.tabLayout.addTab(it, false)
        }
        binding.tabLayout.newTab().also {
            it.setIcon(R.drawable.zm)
            tabList[it] = discoverTabIndex
            binding.tabLayout.addTab(it, false)
        }
        binding.tabLayout.newTab().also {
            it.setIcon(R.drawable.zk)
            tabList[it] = mineTabIndex
            binding.tabLayout.addTab(it, false)
        }
        // Each tab gets the same custom view layout after the icons are set.
        for (index in 0 until  binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(index)?.apply {
                setCustomView(R.layout.gl)
            }
        }

        // 创建并设置适配器
        adapter = MainViewPagerAdapter(this, if (needThirdTab) 5 else 4)
        binding.vpContent.adapter = adapter
        // Setting the limit to the page count keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.vpContent.offscreenPageLimit = adapter.itemCount
        // Disabling swipes means only tab selection changes the page.
        binding.vpContent.isUserInputEnabled = false
        // currentPosition was just reset to 0, so this selects the first tab. Since no tab was
        // selected before, onTabSelected fires and reports f000_recommend_show.
        selectTab(currentPosition)
        // ClearStateRunnable runs on the decor view 500 ms later.
        window.decorView.postDelayed(ClearStateRunnable.INSTANCE, 500)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun taskEvent(event: TaskNavigationEvent) {
        // The index works as a tab position because tabs are added in page-index order.
        selectTab(mineTabIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdateEvent(userUpdateEvent: UserUpdateEvent) {
        val userProfile = userUpdateEvent.userProfile
        // A profile state of -1 is the only case that shows the toast.
        if (userProfile.state == -1) {
            ToastUtils.showToastRes(R.string.z9)
        }
    }

    fun selectTab(storyIndex: Int) {
        // getTabAt expects a tab position. That equals a page index here because of the order in
        // which tabs are added.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(storyIndex))
    }

    fun translateTabLayout(ratio: Float) {
        // Posting defers the translation until the tab layout's next message-loop turn.
        binding.tabLayout.post(TabTranslateRunnable(this, ratio))
    }

    override fun initData() {
        CommonUtils.handleIntent(this, intent)
        // Clears the NotificationData preferences and then cancels all of this app's
        // notifications. This happens each time the screen initialises its data.
        BaseApplication.getApplication().getSharedPreferences("NotificationData", Context.MODE_PRIVATE)
            .edit().apply { clear();apply() }
        //取消所有通知
        (BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancelAll()
        // The tab strip and the discover tab's container stop clipping, so their children can draw
        // outside their bounds.
        binding.tabLayout.getChildAt(0).let { it as? ViewGroup }?.apply { clipChildren = false }
        binding.tabLayout.getTabAt(discoverTabIndex)?.customView?.let { it.parent as? ViewGroup }
            ?.apply { clipChildren = false }

        //设置角标
        viewModel.badgeCount.observe(this, RedDotCountObserver(this))
        FemaleNewUserGuideMgr.getInstance().rewardLiveData.observe(this, ResultDialogObserver(this))
        TaskCenterMgr.getInstance().redDotVisible.observe(this, RedPointObserver(this))
        TaskCenterMgr.getInstance().getDailyCheck()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Intents delivered to an existing instance go through the same handler as the launch
        // intent.
        CommonUtils.handleIntent(this, intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the page index is saved. It is read back in onCreate before super.onCreate runs.
        outState.putInt("KEY_POSITION", currentPosition)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, which pairs with onStop removing pending messages.
        TaskCenterMgr.getInstance().scheduleTaskCheck()
    }

    override fun onStop() {
        super.onStop()
        val taskCenterMgr = TaskCenterMgr.getInstance()
        if (!VcConfig.getInstance().resolveRestrict()) {
            // Outside restrict mode, pending messages with code 10101 on the task center handler
            // are dropped while the screen is stopped.
            taskCenterMgr.handler.removeMessages(10101)
        }
    }

    override fun onDestroy() {
        // The block runs only if focus was gained at least once, since that is when the observer
        // is created. Clearing the field afterwards keeps a second call from unregistering twice.
        videoViewVisibilityObserver?.let {
            WindowLifecycle.unstickyStateLiveData.removeObserver(it)
            BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(CallStateManager.instance)
            videoViewVisibilityObserver = null
        }
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // This runs only on the first focus gain of this instance. The observer and the lifecycle
        // callbacks are registered once, and removed in onDestroy.
        if (firstWindowFocus) {
            val callStateManager = CallStateManager.instance
            val observer = VideoViewVisibilityObserver(callStateManager)
            videoViewVisibilityObserver = observer
            WindowLifecycle.unstickyStateLiveData.observeForever(observer)
            BaseApplication.getApplication().registerActivityLifecycleCallbacks(callStateManager)
            GiftUtil.refreshGiftTabs()
            // Asks the virtual call manager to preload or start a call with the argument 0.
            VirtualCallManager.getInstance().preloadOrStartVirtualCall(0)

            Translate.clean()
            firstWindowFocus = false
        }
    }

    fun refreshMessageFragment() {
        // Refreshes the message fragment only when one is attached; otherwise nothing happens.
        supportFragmentManager.fragments.find { it is MessageFragment }?.apply {
            this as MessageFragment
            this.refresh()
        }
    }

    override fun onCleanup() {
        // Resets the guide manager's pending message, flags and LiveData values, so a later screen
        // starts with no guide state.
        FemaleNewUserGuideMgr.getInstance().apply {
            guideMsg = null
            CommonUtils.setLiveValue(guideMsgLiveData, null)
            pendingStart = false
            canShowGuide = false
            CommonUtils.setLiveValue(rewardLiveData, null)
        }
    }

    override fun onBackPressed() {
        // Back presses always show the exit dialog. The activity only closes through
        // super.onBackPressed when the dialog's cancel callback runs.
        ExitTipsDialog(this).apply {
            onCancelCallback = {
                super.onBackPressed()
            }
        }.show()
    }
}
