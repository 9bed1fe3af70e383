/*
 * Hosts the app's five-tab home screen, where a TabLayout drives a ViewPager2 that can't be
 * swiped, so every page change in this class goes through showPage. showPage records currentTab,
 * jumps the pager without animation and sets the status bar style. initView builds the tabs and
 * pager and subscribes to many EventBus and LiveData sources in one pass: login results, location,
 * unread counts, pending dialogs, rating, VIP refresh and ad popups. It defers RTC preload and
 * startup tasks until the main looper is first idle. The selected tab survives recreation under
 * "KEY_SAVE_POS", and back presses go through confirm dialogs that stop matching before leaving.
 */
package com.lorrebex.qb.features.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.net.LocationInfo
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.LocationUtil
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.ResUtils
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.libs.utils.WindowUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityHomeBinding
import com.lorrebex.qb.databinding.LayoutHomeTabItemBinding
import com.lorrebex.qb.features.ad.AdManager
import com.lorrebex.qb.features.app_rating.AppRating
import com.lorrebex.qb.features.boost.BoostDialog
import com.lorrebex.qb.features.dailysign.DailySignInActivity
import com.lorrebex.qb.features.gift_broadcast.GiftBroadcast
import com.lorrebex.qb.features.home.match.MatchFragment
import com.lorrebex.qb.features.home.me.MeFragment
import com.lorrebex.qb.features.home.message.MessageFragment
import com.lorrebex.qb.features.home.message.MessageViewModel
import com.lorrebex.qb.features.home.recommend.RecommendDialog
import com.lorrebex.qb.features.home.recommend.RecommendFragment
import com.lorrebex.qb.features.home.square.SquareFragment
import com.lorrebex.qb.features.rtc.RtcManager
import com.lorrebex.qb.features.subs.SubscribeDialog
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.GuiderManager
import com.lorrebex.qb.manager.LoginManager
import com.lorrebex.qb.manager.MatchManager
import com.lorrebex.qb.manager.StartupTasks
import com.lorrebex.qb.manager.TabTracker
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.util.AppInitializer
import com.lorrebex.qb.util.PendingDialogs
import dialog.ConfirmDialog
import kotlinx.coroutines.launch
import java.util.LinkedList

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * Maps each Tab object to its index and icon pair. addTab fills it, and the tab listener reads
     * it with !!, so a tab added without addTab would throw on selection.
     */
    private var tabHolders = HashMap<TabLayout.Tab, TabHolder>(5)
    /**
     * Starts at 2, the match tab. It changes only through showPage or by restoring the saved
     * state.
     */
    var currentTab = 2
        private set

    private val homeViewModel: HomeViewModel by viewModels()

    private val messageViewModel: MessageViewModel by viewModels()

    /**
     * Starts true; markInactive clears it each time a tab is selected.
     */
    private var resumed = true

    companion object Launcher {
        /**
         * Copies every extra from data into the launch intent; initView later hands that intent to
         * IntentDispatcher.
         */
        fun startWithData(context: Context, data: Bundle) {
            val starter = Intent(context, HomeActivity::class.java)
            starter.putExtras(data)
            context.startActivity(starter)
        }

        /**
         * Launches with the extra "page" set to 20, which reaches IntentDispatcher by the same
         * path as startWithData.
         */
        fun start2(context: Context) {
            val starter = Intent(context, HomeActivity::class.java)
            val data = Bundle()
            data.putInt("page", 20)
            starter.putExtras(data)
            context.startActivity(starter)
        }
    }

    override fun useDefaultStatusBar(): Boolean = false

    override fun provideViewModel(): BaseViewModel = homeViewModel

    override fun onEvent(data: BaseEvent.BaseEventData) {
        super.onEvent(data)
        // Only the daily sign event opens DailySignInActivity; all other events are left to the
        // base class.
        if (data.eventId() == homeViewModel.dailySignEventId()) {
            ViewUtils.start(this, DailySignInActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // AppInitializer.init runs here, again whenever event 1 emits 1, and again in onNewIntent,
        // so it is called more than once per activity.
        AppInitializer.init()
        EventBus.event<Int>(1).observe(this) {
            if (it == 1) {
                AppInitializer.init()
            }
        }

        LoginManager.loginResultEvent().observe(this) {
            // A null login result throws here because of !!.
            LoginManager.handleLogin(this, it!!)
        }

        // banner
        addBannerIfPresent(intent.getSerializableExtra("data") as? BannerBean)
        // 广告弹窗
        observeAdPopup()
        GuiderManager.init()
        // 选项卡
        currentTab = savedInstanceState?.getInt("KEY_SAVE_POS") ?: 2
        // The listener is registered before any tab is added because addTab(tab, true) fires
        // onTabSelected right away. That call swaps the icon and runs showPage for the restored
        // tab.
        binding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // TabLayout reports the old tab as unselected before it reports the new one as
                // selected. So the showPage call here is overridden at once, and the pager ends on
                // the new tab.
                tabHolders[tab]!!.let {
                    tab.setIcon(it.unselRes)
                    showPage(it.index)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabHolders[tab]!!.let {
                    tab.setIcon(it.selRes)
                    showPage(it.index)
                    markInactive()
                    // Only square (1) and message (3) are reported to TabTracker, and only
                    // recommend (0) posts event 50.
                    if (it.index == 1 || it.index == 3) {
                        TabTracker.onTabSelected(this@HomeActivity, it.index)
                    }
                    if (it.index == 0) {
                        EventBus.event<Unit>(50).post(Unit)
                    }
                    // The analytics label is the index plus one as a string, so tab 2 logs "3".
                    when (it.index) {
                        0 -> AnalyticsManager.logTabClick("1")
                        1 -> AnalyticsManager.logTabClick("2")
                        2 -> AnalyticsManager.logTabClick("3")
                        3 -> AnalyticsManager.logTabClick("4")
                        4 -> AnalyticsManager.logTabClick("5")
                    }
                }
            }

        })
        // The local addTab runs as the argument, so the holder is in tabHolders before TabLayout
        // adds and maybe selects the tab. Only the tab equal to currentTab is added selected; a
        // restored currentTab of 3 selects the message tab and calls showPage(3).
        binding.tabLayout.let {
            it.removeAllTabs()
            it.addTab(
                addTab(
                    it.newTab(),
                    0,
                    R.drawable.ic_tab_recommend,
                    R.drawable.ic_tab_recommend_selected
                ),
                currentTab == 0
            )
            it.addTab(
                addTab(
                    it.newTab(),
                    1,
                    R.drawable.ic_tab_square,
                    R.drawable.ic_tab_square_selected
                ),
                currentTab == 1
            )
            it.addTab(
                addTab(
                    it.newTab(),
                    2,
                    R.drawable.ic_tab_match,
                    R.drawable.ic_tab_match_selected
                ),
                currentTab == 2
            )
            it.addTab(
                addTab(
                    it.newTab(),
                    3,
                    R.drawable.ic_tab_message,
                    R.drawable.ic_tab_message_selected
                ),
                currentTab == 3
            )
            it.addTab(
                addTab(
                    it.newTab(),
                    4,
                    R.drawable.ic_tab_me,
                    R.drawable.ic_tab_me_selected
                ),
                currentTab == 4
            )
        }
        // ViewPager
        binding.viewpager.isSaveEnabled = false
        binding.viewpager.adapter = HomeFragmentAdapter(this)
        // A limit of 5 with five pages means all fragments are created and kept alive, not rebuilt
        // on each tab switch.
        binding.viewpager.offscreenPageLimit = 5
        // Swiping is off, so pages change only through tab selection and showPage.
        binding.viewpager.isUserInputEnabled = false
        // The selections made while tabs were added ran before the pager had an adapter, so this
        // call applies currentTab to the pager now.
        showPage(currentTab)

        // A sticky observer also receives a location posted before this activity subscribed; a
        // null value throws because of !!.
        EventBus.event<LocationInfo>(2).observeSticky(this) {
            homeViewModel.onNetEvent(it!!)
        }
        LocationUtil.requestLocation(this)
        lifecycleScope.launch {
            // Unread-count events set the red dot on tab 3's custom view: 0 hides it, and any
            // other count is shown through CoinFormatter. The payload cast throws if it is not an
            // Int.
            messageViewModel.eventFlow().collect {
                if (it is BaseEvent.BaseEventData && it.eventId() == messageViewModel.unreadEventId()) {
                    binding.tabLayout.getTabAt(3)?.customView!!.let { it2 ->
                        val viewBinding = LayoutHomeTabItemBinding.bind(it2)
                        val unreadCount = it.payload() as Int
                        viewBinding.tvRedDot.text = CoinFormatter.format(unreadCount)
                        viewBinding.tvRedDot.visibility = if (unreadCount == 0) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        // 赠礼
        lifecycle.addObserver(GiftBroadcast)

        // The list is copied into a LinkedList, so the loop walks a snapshot. Types 1 to 3 are
        // shown only if create returns the expected dialog class, types 4 and 5 show any non-null
        // result, and other types are ignored.
        PendingDialogs.observe().observe(this) { list ->
            LinkedList(list).forEach {
                when (it.type()) {
                    1 -> (PendingDialogs.create(this, it) as? RecommendDialog)?.show()
                    2 -> (PendingDialogs.create(this, it) as? BoostDialog)?.show()
                    3 -> (PendingDialogs.create(this, it) as? SubscribeDialog)?.show()

                    4 -> PendingDialogs.create(this, it)?.show()
                    5 -> PendingDialogs.create(this, it)?.show()
                }
            }
        }
        // Event 33 shows the rating prompt, while AppRating.check runs once at startup.
        EventBus.event<Any?>(33).observeSticky(this) {
            AppRating.show(this)
        }
        AppRating.check()
        EventBus.event<Any?>(20).observeSticky(this) {
            VipNavigator.refresh()
        }
        // VIP state refreshes once now and again on each event 20.
        VipNavigator.refresh()
        // Posting defers dispatch until the root view's queue runs, after the tabs and pager above
        // are in place.
        binding.root.post {
            IntentDispatcher.dispatch(this, intent)
        }

        EventBus.post(36, Unit)

        // Returning false removes the idle handler after its first run, so preload and startup
        // tasks run once per activity creation.
        Looper.myQueue().addIdleHandler {
            RtcManager.preload()
            StartupTasks.execute()
            false
        }
    }

    /**
     * The banner is added only when the bean and its imageUrl are non-null, as the last child of
     * the root, so it draws above the other content.
     */
    fun addBannerIfPresent(bannerBean: BannerBean?) {
        if (bannerBean?.imageUrl() != null) {
            val bannerView = HomeBannerView(this, bannerBean)
            binding.root.addView(bannerView)
        }
    }

    private fun observeAdPopup() {
        // Waits for sticky event 31, then listens on event 32 and requests ads for position 5.
        // Only a result for position 5 with at least one ad shows a popup, built from the first
        // ad; clicks are routed through AdManager using its link type and URL.
        EventBus.event<Any?>(31).observeSticky(this) {
            EventBus.event<Pair<Int, List<BannerBean>>>(32).observe(this) {
                val adPos = it.first!!
                val ads = it.second!!
                if (adPos == 5 && ads.isNotEmpty()) {
                    val ad = ads[0]
                    AdPopupDialog(this, ad) {
                        AdManager.onAdClick(
                            this,
                            ad.linkType(),
                            ad.linkUrl()
                        )
                    }.show()
                }
            }
            AdManager.requestAds(5)
        }
    }

    /**
     * Sets the unselected icon first and inflates layout_home_tab_item, the custom view that the
     * unread dot and attachTabBadge later bind to.
     */
    fun addTab(tab: TabLayout.Tab, index: Int, unselRes: Int, selRes: Int): TabLayout.Tab {
        val holder = TabHolder(index, unselRes, selRes)
        tabHolders[tab] = holder
        tab.setIcon(holder.unselRes)
        tab.setCustomView(R.layout.layout_home_tab_item)
        return tab
    }

    /**
     * If the pager is elsewhere, clicks tab 2 so the normal selection path runs, then disables
     * every tab view. It cancels any running enableTabs animation but leaves alpha and translation
     * to setTabTransition.
     */
    fun hideTabs() {
        if (binding.viewpager.currentItem != 2) {
            binding.tabLayout.getTabAt(2)?.view?.performClick()
        }
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            binding.tabLayout.getTabAt(i)?.view?.isEnabled = false
        }
        binding.tabLayout.animate().cancel()
    }

    /**
     * Re-enables every tab and animates back to full alpha at its resting position, undoing
     * setTabTransition.
     */
    fun enableTabs() {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            binding.tabLayout.getTabAt(i)?.view?.isEnabled = true
        }
        binding.tabLayout.animate()
            .alpha(1f)
            .translationY(0f)
            .start()
    }

    /**
     * progress从0.0到1.0
     */
    fun setTabTransition(progress: Float) {
        // With progress 0.5 and a bar 120px high, alpha becomes 0.5 and the bar moves down 60px;
        // at 1.0 it is invisible and a full height below.
        binding.tabLayout.alpha = 1 - progress
        binding.tabLayout.translationY = progress * binding.tabLayout.height
    }

    /**
     * 在标签上方添加视图
     */
    fun attachTabBadge(index: Int, badge: View, width: Int, height: Int) {
        // Centres the badge over the tab from its screen x: a tab at x=400 that is 200px wide with
        // an 80px badge gives marginStart 400+100-40=460. The bottom margin equals the bar height,
        // so the badge sits just above the tabs; using the screen x as a margin assumes the root
        // starts at the screen's left edge.
        val tabLoc = IntArray(2)
        val matchVb = LayoutHomeTabItemBinding.bind(binding.tabLayout.getTabAt(index)?.customView!!)
        matchVb.root.getLocationOnScreen(tabLoc)
        val params = FrameLayout.LayoutParams(width, height, Gravity.BOTTOM)
        params.marginStart = tabLoc[0] + matchVb.root.width / 2 - width / 2
        params.bottomMargin = binding.tabLayout.height
        binding.root.addView(badge, params)
        // 监听匹配状态
        MatchManager.statusLiveData().observe(this) {
            // TabTracker gets true whenever the match status is null or anything other than 1.
            TabTracker.onMatchStateChanged(this, it == null || it != 1)
        }
    }

    fun requestLocationPermission() {
        // The permission is marked required, and onResult requests location again without checking
        // the result.
        PermissionRequest(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .setRequired(true)
            .setTip(PermissionRequest.defaultTip())
            .onResult { LocationUtil.requestLocation(this) }
            .request()
    }

    fun selectTab(index: Int) {
        // Clicking the tab view runs the same listener path as a user tap, analytics included.
        binding.tabLayout.getTabAt(index)?.view?.performClick()
    }

    private fun showPage(position: Int) {
        currentTab = position
        binding.viewpager.setCurrentItem(currentTab, false)
        // The status bar uses light style on every tab except the match tab, 2.
        WindowUtils.setLightStatusBar(window, currentTab != 2)
    }

    private fun markInactive() {
        resumed = false
    }

    fun refreshRecommendFragment() {
        // Switches to tab 0 first, then looks up the RecommendFragment; if none has been created,
        // the refresh is skipped.
        selectTab(0)
        val fragItem = supportFragmentManager.fragments.firstOrNull { it is RecommendFragment } as RecommendFragment?
        fragItem?.refresh()
    }

    override fun onBackPressed() {
        val matchStatus = MatchManager.statusLiveData().value
        // While matching is active with status 1, back only offers to keep matching or stop it,
        // and never leaves the screen.
        if (matchStatus != null && matchStatus == 1 && MatchManager.isActive()) {
            ConfirmDialog(this).apply {
                setTitleRes(R.string.matching_back_title)
                setPositiveButton(R.string.matching_back_continue) {}
                setNegativeButton(R.string.cancel) { MatchManager.stop() }
                show()
            }
        } else {
            ConfirmDialog(this).apply {
                setTitleRes(R.string.exit_app_title)
                setPositiveButton(R.string.exit_app_cancel, ResUtils.getColor(this, R.color.exit_app_cancel))
                setNegativeButton(R.string.exit_app_confirm) {
                    // The status is read again because matching may have started while the exit
                    // dialog was open; if it is 1, a second dialog must confirm stopping before
                    // leaving.
                    val matchStatus2 = MatchManager.statusLiveData().value
                    if (matchStatus2 == null || matchStatus2 != 1) {
                        MatchManager.stop()
                        super.onBackPressed()
                    } else {
                        ConfirmDialog(this@HomeActivity).apply {
                            setTitleRes(R.string.exit_while_matching_title)
                            setPositiveButton(R.string.exit_while_matching_confirm) {
                                MatchManager.stop()
                                super.onBackPressed()
                            }
                            setNegativeButton(R.string.cancel)
                            show()
                        }
                    }
                }
                show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers for events 32, 1 and 45 are removed explicitly for this activity after the
        // base teardown.
        EventBus.event<Any?>(32).removeObservers(this)
        EventBus.event<Any?>(1).removeObservers(this)
        EventBus.event<Any?>(45).removeObservers(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppInitializer.init()
        // Views already exist here, so the new intent is dispatched directly rather than posted.
        IntentDispatcher.dispatch(this, intent)
    }

    override fun onResume() {
        super.onResume()
        // Home data reloads on every resume, including the first.
        homeViewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab index that initView reads back to choose which tab is added selected.
        outState.putInt("KEY_SAVE_POS", currentTab)
    }

    /**
     * Page positions match tab indices 0 to 4, and with a count of 5 the pager never asks for the
     * else branch.
     */
    class HomeFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> RecommendFragment()
                1 -> SquareFragment()
                2 -> MatchFragment()
                3 -> MessageFragment()
                4 -> MeFragment()
                else -> throw IllegalStateException()
            }
        }

        override fun getItemCount(): Int = 5
    }

    /**
     * Pairs a tab's page index with its unselected and selected icon resources.
     */
    data class TabHolder(val index: Int, val unselRes: Int, val selRes: Int)

}
