/*
 * Shows a two-column grid of recommended user profiles with pull-to-refresh and load-more, and
 * sends taps on each card to a video call, a chat, a profile or a story screen. The view model
 * supplies the list through listLiveData, and loadRecommendList is called from refresh, load-more,
 * loadData, the ReservedEventE event and user removals. loadData uses both viewModel and adapter,
 * so it has to run after initView and initEvents. A banner fetched in loadData is placed by the
 * adapter, and refreshBannerPosition rebuilds the layout manager so that the banner row spans both
 * columns. EventBus handlers keep follow flags, removals and profile updates in step, and
 * publishRecommendList passes story users to the story screen through the shared static
 * resultLiveData.
 */
package com.obnotro.vc.func.recommend

import app.recommend.RecommendManager

import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.FragmentRecommendBinding
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.main.MainActivity
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView
import app.agora.event.ReservedEventE
import app.agora.event.UserRelationEvent
import app.agora.event.UserUpdateEvent
import app.banner.BannerCallback
import app.banner.fetchBanner
import app.agora.call.UserAgoraManager
import app.recommend.NotificationPermissionRequester
import app.recommend.RecommendBuyClickListener
import app.recommend.RecommendFilterClickListener
import app.recommend.RecommendListObserver
import app.recommend.RecommendLoadingObserver
import app.recommend.RecommendProgressObserver
import app.recommend.RecommendRetryClickListener
import app.recommend.VirtualOnlineObserver
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import app.statistics.StatisticsReporter
import app.chat.input.LoadMoreFooter
import app.chat.input.RefreshHeader
import app.image.MMKVProperty
import app.image.WindowUtils
import app.image.setVisible
import app.im.message.launchRequest
import app.im.message.setLiveValue as postResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendFragment : BaseFragment() {


    /**
     * Flag stored through MMKVProperty that starts as true; loadData sets it to false after
     * scheduling the notification request, so that request is scheduled once.
     */
    private val firstEnterDelegate = MMKVProperty.ofUser("KEY_FIRST_ENTER_RECOMMEND", true)
    private var isFirstEnterRecommend by firstEnterDelegate

    lateinit var viewModel: RecommendViewModel

    lateinit var binding: FragmentRecommendBinding


    lateinit var adapter: RecommendAdapter
    var isLoadingMore = false
    /**
     * Last span given to refreshBannerPosition, used to skip rebuilding the layout manager when
     * the span has not changed.
     */
    var bannerPosition = 0

    override fun createView(): View {
        binding = FragmentRecommendBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun initView(view: View) {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        binding.clTop.updatePadding(top = WindowUtils.getStatusBarHeight())
        binding.thirdText.setOnClickListener(RecommendRetryClickListener(this))
        adapter = RecommendAdapter(requireContext()).apply {
            listener = object : RecommendAdapter.ItemListener {
                override fun onCallClick(position: Int, user: UserProfile) {
                    StatisticsReporter.reportUsercardSelect("2", position.toString(), user.id.toString())
                    UserAgoraManager.instance.matchCount = 2
                    StatisticsReporter.reportTapCall(1, 2, user.id.toString())
                    // The actual call is passed as a lambda, so startVideoCall runs only if
                    // prepareStartVideoActivity invokes it; a null verifyState is sent as 0.
                    UserAgoraManager.instance.prepareStartVideoActivity(
                        requireActivity() as BaseActivity,
                        user.id,
                        "recommend",
                        viewModel.containsUserId(user.id),
                        user.onlineStatus
                    ) {
                        UserAgoraManager.instance.startVideoCall(
                            requireContext(),
                            user.id.toString(),
                            "invite",
                            "chat_call",
                            user.nickname,
                            user.avatar,
                            user.verifyState ?: 0,
                            containsUserId = viewModel.containsUserId(user.id),
                            onlineStatus = user.onlineStatus
                        )
                    }

                }

                override fun onChatClick(position: Int, user: UserProfile) {
                    ChatActivity.start(
                        requireActivity(),
                        user.id.toString(),
                        user.nickname,
                        user.gender,
                        user.onlineStatus,
                        "1",
                        viewModel.containsUserId(user.id)
                    )

                }


                override fun onItemClick(view: View, position: Int, user: UserProfile) {
                    StatisticsReporter.reportUsercardSelect("1", position.toString(), user.id.toString())
                    // The transition name given here is also passed to UserProfileActivity so both
                    // sides of the shared-element animation match.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        view,
                        "TRANSITION_FROM_RECOMMEND"
                    )
                    val containsUserId = viewModel.containsUserId(user.id)
                    // A user with no first story URL opens the profile screen; any other user
                    // opens the story screen.
                    if (user.firstStoryUrl.isNullOrEmpty()) {
                        UserProfileActivity.start(
                            requireContext(),
                            3,
                            user,
                            null,
                            options.toBundle(),
                            "TRANSITION_FROM_RECOMMEND",
                            containsUserId = containsUserId,
                            onlineStatus = user.onlineStatus
                        )
                    } else {
                        // Publishes the current story users to resultLiveData before the story
                        // activity is started.
                        publishRecommendList(firstLoadList = false)
                        RecommendUserStoryActivity.start(
                            requireContext(),
                            user.id,
                            3,
                            options.toBundle()
                        )
                    }

                }
            }

        }
        binding.recommendList.adapter = adapter
        // A plain grid is used until a banner span is known, and refreshBannerPosition then
        // replaces it.
        binding.recommendList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recommendList.setLoadingListener(object :
            XRecyclerView.LoadingListener {
            override fun onRefresh() {
                isLoadingMore = false
                // Refresh reloads from the first page. isTaskRefresh is false here, while
                // loadData's initial load passes true.
                viewModel.loadRecommendList(isFirstLoad = true, isTaskRefresh = false)
            }

            override fun onLoadMore() {
                // Pull-to-load-more clears isLoadingMore; only ReservedEventE sets it to true.
                isLoadingMore = false
                viewModel.loadRecommendList(isFirstLoad = false, isTaskRefresh = false)
            }
        })
        binding.recommendList.setRefreshHeader(RefreshHeader(requireContext()))
        binding.recommendList.setPullRefreshEnabled(true)
        binding.recommendList.setLoadingMoreFooter(LoadMoreFooter(requireContext()))
        binding.recommendList.setLoadingMoreEnabled(true)
        binding.llDiamond.setOnClickListener(RecommendBuyClickListener(this))

        binding.avatarImage.setOnClickListener(RecommendFilterClickListener(this))
    }

    override fun initEvents() {
        viewModel = ViewModelProvider(this)[RecommendViewModel::class.java]
        viewModel.loadingLiveData.observe(this, RecommendLoadingObserver(this))
        // observeForever is not tied to the lifecycle, so onRelease has to remove listObserver or
        // it keeps receiving updates and holds this fragment.
        viewModel.listLiveData.observeForever(listObserver)

        viewModel.toastLiveData.observe(this, VirtualOnlineObserver(this))
        WalletManager.diamondBalanceLive.observe(this, RecommendProgressObserver(this))
    }

    override fun loadData() {
        isLoadingMore = false
        viewModel.loadRecommendList(isFirstLoad = true, isTaskRefresh = true)
        RecommendManager.getInstance().getRegion()
        val gender = UserInfoMgr.instance.userProfile.value?.gender
        // Only gender 1 hides the diamond entry; if no profile is loaded yet, gender is null and
        // the entry stays visible.
        if (gender == 1) {
            binding.llDiamond.setVisible(false)
        }
        launchRequest({ fetchBanner(1020) }, BannerCallback { list ->
            adapter.setBanners(list)
            // Banners are set before the span is calculated, so calcBannerSpan can see the new
            // banner list.
            refreshBannerPosition(adapter.calcBannerSpan())
        })
        if (isFirstEnterRecommend) {
            // The permission request is posted 200 ms after loadData runs; the flag is cleared
            // right away, not when the request runs.
            binding.root.postDelayed(NotificationPermissionRequester(this), 200L)
            isFirstEnterRecommend = false
        }
    }


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    val listObserver: Observer<in Triple<ArrayList<UserProfile>, Int, Boolean>> =
        RecommendListObserver(this)


    override fun onRelease() {
        viewModel.listLiveData.removeObserver(listObserver)
        // Clears the shared static result so a stale story list does not remain after this
        // fragment is released.
        RecommendViewModel.resultLiveData.value = null

    }

    /**
     * A span of 0 leaves the layout as it is. Otherwise the row at span + 1 takes both columns,
     * for example span 4 makes position 5 full width, and all other rows take one column. The +1
     * offset matches notifyItemRemoved(index0 + 1) below.
     */
    fun refreshBannerPosition(span: Int) {
        if (span != 0 && bannerPosition != span) {
            binding.recommendList.layoutManager =
                GridLayoutManager(requireContext(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // The banner row spans both columns
                        override fun getSpanSize(position: Int): Int {
                            return if (position == span + 1)
                                2
                            else
                                1
                        }
                    }
                }
        }
        bannerPosition = span
    }

    fun publishRecommendList(firstLoadList: Boolean) {
        // For false, adapter users A (story), B (no story) and C (story) give users [A, C] and
        // idFollows [containsUserId(A), containsUserId(C)], and the third value is 0 when
        // listLiveData's second value is 3, else 1. For true, two empty lists are published with
        // -1.
        if (!firstLoadList) {
            val userProfiles = adapter.users.filter {
                !it.firstStoryUrl.isNullOrEmpty()
            }
            val users = ArrayList(userProfiles)
            val ids = users.map {
                viewModel.containsUserId(it.id)
            }
            val idFollows = ArrayList(ids)
            val isRefresh = viewModel.listLiveData.value?.second == 3
            RecommendViewModel.resultLiveData.postResult(Triple(users, idFollows, if (isRefresh) 0 else 1))
        } else {
            RecommendViewModel.resultLiveData.postResult(Triple(arrayListOf(), arrayListOf(), -1))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadMoreEvent(loadMoreEvent: ReservedEventE) {
        // This is the only place that sets isLoadingMore to true; every other load path clears it.
        isLoadingMore = true
        viewModel.loadRecommendList(isFirstLoad = false, isTaskRefresh = false)
    }

    override fun onPause() {
        super.onPause()
        // The online timer is stopped on pause and started again in onResume, so it runs only
        // while the fragment is resumed.
        viewModel.stopOnlineTimer()
    }

    override fun onResume() {
        super.onResume()
        // The host activity has to be a MainActivity here, and a BaseActivity in onCallClick, or
        // the casts throw.
        WindowUtils.setLightStatusBar(requireActivity() as MainActivity, true)
        viewModel.startOnlineTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent) {
        // Relation 1 sets follow to true, 2 sets it to false, 3 or 5 removes the user, and any
        // other value does nothing.
        if (userRelationEvent.relation == 1) {
            adapter.findProfile(userRelationEvent.targetId)?.follow = true
        } else if (userRelationEvent.relation == 2) {
            adapter.findProfile(userRelationEvent.targetId)?.follow = false
        } else if (userRelationEvent.relation == 3 || userRelationEvent.relation == 5) {
            // The user is removed from viewModel.userList even when the adapter holds no matching
            // profile.
            val index1 = viewModel.userList.indexOfFirst {
                it.id == userRelationEvent.targetId
            }
            if (index1 >= 0) {
                viewModel.userList.removeAt(index1)
            }
            val user: UserProfile = adapter.findProfile(userRelationEvent.targetId)
                ?: return
            // index0 is the position in entries, which also holds non-profile items, and index is
            // the position in users. Both lists are changed only when both indexes are found.
            val index0 = adapter.entries.indexOfFirst {
                it.item is UserProfile && (it.item as UserProfile).id == user.id
            }
            val index = adapter.users.indexOfFirst {
                it.id == user.id
            }
            var span = 0
            if (index0 >= 0 && index >= 0) {
                adapter.entries.removeAt(index0)
                adapter.users.removeAt(index)
                if (adapter.users.isEmpty()) {
                    // When the last user is gone, two rows starting at position 1 are reported
                    // removed instead of one.
                    adapter.notifyItemRangeRemoved(1, 2)
                } else {
                    adapter.notifyItemRemoved(index0 + 1)
                }
                span = adapter.calcBannerSpan()
            }
            // An empty list loads the first page again. Otherwise the banner span is applied; if
            // nothing was removed, span stays 0, so only bannerPosition is reset.
            if (adapter.users.isEmpty()) {
                isLoadingMore = false
                viewModel.loadRecommendList(true, false)
            } else {
                refreshBannerPosition(span)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdateEvent(userUpdateEvent: UserUpdateEvent) {
        // Hands the updated profile to the adapter so the card can show its new data.
        adapter.updateProfile(userUpdateEvent.userProfile)
    }
}
