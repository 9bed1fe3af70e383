/*
 * Shows a vertically paged feed of story videos, loading pages of 10 from the recommend endpoint
 * and tracking the next offset in loadedCount. loadData fetches the first page and replaces the
 * adapter's items, and loadMore appends later pages, either from scrolling near the end or from
 * the refresh layout's load-more footer. The page-change callback selects the current item, queues
 * videos ahead for pre-download and decides when to page. Adapter click hooks open profiles, chats
 * and video calls or send follow and like requests. Event bus subscribers patch follow state and
 * user data into items already loaded.
 */
package com.obnotro.vc.func.feed

import android.animation.ObjectAnimator
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image.ConnectivityHelper
import app.image.ToastUtils
import app.image.MMKVProperty
import app.image.setVisible as visible
import app.im.message.launchRequest
import app.agora.event.UserRelationEvent
import app.agora.event.UserUpdateEvent
import app.agora.call.UserAgoraManager
import app.feed.listeners.StoryFeedClickListener
import app.feed.listeners.StoryFeedFollowAction
import app.feed.listeners.StoryFeedInviteAction
import app.feed.listeners.StoryFeedPlayCallback
import app.feed.listeners.StoryFeedRefreshListener
import app.feed.listeners.StoryFeedRemoveCallback
import app.feed.listeners.StoryFeedToastHandler
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.player.media.PreDownloader
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseFragment
import com.obnotro.vc.bean.StoryFeedRequest
import com.obnotro.vc.bean.StoryFeedResponse
import com.obnotro.vc.databinding.FragmentStoryFeedBinding
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.func.recommend.RecommendViewModel
import com.obnotro.vc.func.userprofile.UserMoreViewModel
import com.obnotro.vc.func.userprofile.UserProfileActivity
import com.obnotro.vc.player.ExoPlayerView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryFeedFragment : BaseFragment(true) {
    companion object {
        const val INITIAL_OFFSET = 0
    }
    /**
     * Set in createView and cleared in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    var binding: FragmentStoryFeedBinding? = null
    /**
     * Lives as long as the fragment, not the view, so onDestroyView detaches it from the pager and
     * empties it rather than dropping it.
     */
    val adapter = StoryFeedAdapter()
    var userMoreViewModel: UserMoreViewModel? = null
    var isLoadingMore = false
    /**
     * Story ids whose visit request has been sent; an id is added before the request starts, so
     * each story is reported at most once per fragment instance.
     */
    var requestedStoryIds = ArrayMap<Long, Boolean>()
    /**
     * Offset passed to the next feed request; it grows by the size of each page received and goes
     * back to INITIAL_OFFSET on error code 40007.
     */
    var loadedCount = INITIAL_OFFSET
    /**
     * Set once a page comes back empty; it then blocks scroll-driven loads but not manual ones.
     */
    var noMoreData = false
    /** Per user: the tips banner on this feed was closed (StoryFeedClickListener). */
    var tipsClosed by MMKVProperty.ofUser("KEY_STORY_FEED_TIPS_CLOSED", false)

    fun onTipsClosed() {
        tipsClosed = true
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            adapter.selectItem(position)
            // 提前 2 个 item 预下载后续最多 5 个视频
            if (position != RecyclerView.NO_POSITION) {
                val aheadCount = 5
                val startIndex = position + 2
                if (startIndex < adapter.feedItems.size) {
                    val endExclusive = minOf(adapter.feedItems.size, startIndex + aheadCount)
                    val urls = adapter.feedItems.subList(startIndex, endExclusive).map { it.story.url }
                    PreDownloader.getInstance().enqueue(urls)
                }
            }
            
            // The footer's load-more gesture is only allowed on the last page, so pulling up
            // anywhere else does nothing.
            binding?.refreshLayout?.setEnableLoadMore(position == adapter.itemCount - 1)
            
            // 如果滑动到倒数第5个item，加载更多数据
            if (adapter.itemCount - position - 1 < 5) {
                loadMore(false)
            }
        }
    }

    override fun createView(): View {
        binding = FragmentStoryFeedBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * The callback must be unregistered and the adapter detached before binding is nulled, or the
     * pager would keep calling into this fragment and holding its views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.storyPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding?.storyPager?.adapter = null
        adapter.setItems(null, false)
        binding = null
    }

    /**
     * Without a network the empty state shows and no request is sent; otherwise the first page
     * replaces any items the adapter held.
     */
    override fun loadData() {
        if (!ConnectivityHelper.isNetworkAvailable()) {
            binding?.contentLayout?.visible(true)
            binding?.firstTabText?.text = getString(R.string.rj)
            return
        }
        showLoading()
        launchRequest(block = {
            ServiceFactory.getService(ApiService::class.java).getStoryFeedRecommend(loadedCount, 10)
        }, onSuccess = { result: StoryFeedResponse? ->
            dismissLoading()
            if (result?.content.isNullOrEmpty()) {
                binding?.contentLayout?.visible(true)
                binding?.firstTabText?.text = getString(R.string.s2)
            } else {
                adapter.setItems(result?.content, false)
            }
             loadedCount += (result?.content?.size?: 0)
        }, onError = { code, _ ->
            if (code == 40007) {
                // 40007 时重置偏移量并重新加载
                lifecycleScope.launch {
                    // The offset goes back to the start and loadData runs again inside
                    // lifecycleScope. Each 40007 answer repeats this, and the loading indicator
                    // stays up until a later call dismisses it.
                    loadedCount = INITIAL_OFFSET
                    loadData()
                }
            } else {
                dismissLoading()
                binding?.contentLayout?.visible(true)
                binding?.firstTabText?.text = getString(R.string.rj)
            }
        },)
    }

    override fun initView(view: View) {
        // Scoped to this fragment; it performs the follow requests started from onFollowClick.
        userMoreViewModel = ViewModelProvider(this)[UserMoreViewModel::class.java]
        binding?.refreshLayout?.apply {
            setDragRate(1.0f)
            // Pull-to-refresh stays off for good; load-more starts off and is switched on only by
            // the page callback at the last page.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setRefreshFooter(LoadingFooterHolder(LayoutInflater.from(requireContext()).inflate(R.layout.fz, null, false)))
            setOnLoadMoreListener(StoryFeedRefreshListener(this@StoryFeedFragment))
        }
        binding?.storyPager?.apply {
            this.adapter = this@StoryFeedFragment.adapter
            // Keeps one page on each side of the current one bound, so the next video's view is
            // ready before the swipe ends.
            setOffscreenPageLimit(1)
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(pageChangeCallback)
        }
        adapter.onAvatarClick = { userProfile ->
            val userInRecommend =
                RecommendViewModel.recommendedUsers.firstOrNull { it.id == userProfile.id }
            UserProfileActivity.start(
                requireContext(),
                14,
                userProfile,
                userProfile.id,
                null,
                containsUserId = userInRecommend != null,
                onlineStatus = if (userInRecommend != null) userInRecommend.onlineStatus else userProfile.onlineStatus
            )
        }
        adapter.onFollowClick = { index, user ->
            StatisticsReporter.reportTapFollow("5", user.id.toString())
            if(user.state == 1){
                launchRequest(block = {
                    userMoreViewModel?.follow(user)
                }, showErrorToast = false, onSuccess = StoryFeedFollowAction(this@StoryFeedFragment,index), onError = StoryFeedToastHandler)
            }else{
                ToastUtils.showToastRes(R.string.jl)
            }
        }
        adapter.onLikeClick = { storyId ->
            StatisticsReporter.reportWithDefaults("c000_story_like", tab = storyId.toString())
            launchRequest(block = {
                ServiceFactory.getService(ApiService::class.java).likeStory(StoryFeedRequest(storyId))
            }, showErrorToast = false)
        }
        adapter.onChatClick = { user ->
            if(user.state == 1){
                val userInRecommend =
                    RecommendViewModel.recommendedUsers.firstOrNull { it.id == user.id }
                ChatActivity.start(
                    activity = requireActivity(),
                    userId = user.id.toString(),
                    userName = user.nickname,
                    gender = user.gender,
                    onlineStatus = if (userInRecommend != null) userInRecommend.onlineStatus else user.onlineStatus,
                    from = "9",
                    isFromRecommend = userInRecommend != null
                )
            }else{
                ToastUtils.showToastRes(R.string.d5)
            }
        }
        adapter.onVideoClick = {user ->

            UserAgoraManager.getInstance().matchCount = 9
            StatisticsReporter.reportTapCall(1, 10, user.id.toString())
            if(user.state == 1){
                // The lookup result is passed both as a flag and as the online-status source, and
                // also into the invite action.
                val isFromRecommend = RecommendViewModel.recommendedUsers.firstOrNull { it.id == user.id }
                UserAgoraManager.getInstance().prepareStartVideoActivity(requireActivity() as BaseActivity,user.id,"storyFeed",isFromRecommend != null,
                    if (isFromRecommend!= null) isFromRecommend.onlineStatus else user.onlineStatus,
                    StoryFeedInviteAction(this@StoryFeedFragment,user,isFromRecommend))
            }else{
                ToastUtils.showToastRes(R.string.zc)
            }
        }
        adapter.playerListener = object : ExoPlayerView.PlaybackListener {
            override fun onStateChanged(state: Int) {
                // Only player state 2 sends the visit request, and it uses the pager's current
                // item rather than the player's own item.
                if (state == 2) {
                    val position = binding?.storyPager?.currentItem?:0
                    val storyId = adapter.feedItems[position].story.id
                    if (requestedStoryIds[storyId] == null) {
                        requestedStoryIds[storyId] = false
                        launchRequest(block = {
                            ServiceFactory.getService(ApiService::class.java).visitStoryFeed(StoryFeedRequest(storyId))
                        }, showErrorToast = false, onSuccess = StoryFeedPlayCallback(this@StoryFeedFragment,storyId), onError = StoryFeedRemoveCallback(this@StoryFeedFragment,storyId))
                    }
                }
            }

            override fun onProgress(progress: Float) {
            }
        }

        binding?.secondTabText?.setOnClickListener(StoryFeedClickListener(this))
        StatisticsReporter.reportWithDefaults("f000_storyfeed_show")
    }

    /**
     * isRefresh marks a manual load: it skips the noMoreData guard, shows error toasts and a toast
     * on an empty page, and must end the footer's animation.
     */
    fun loadMore(isRefresh: Boolean) {
        // 已到底且非手动加载时不再发起请求
        if (!isRefresh && noMoreData) {
            return
        }

        // 避免重复请求
        if (isLoadingMore) {
            // A manual request that arrives while a load is running still closes the footer, or
            // the footer would keep spinning.
            if (isRefresh) binding?.refreshLayout?.finishLoadMore()
            return
        }
        // Cleared only in onComplete, which runs after success and error alike, so the flag cannot
        // stay stuck after a failed request.
        isLoadingMore = true

        launchRequest(block = {
            ServiceFactory.getService(ApiService::class.java).getStoryFeedRecommend(loadedCount, 10)
        }, showErrorToast = isRefresh, onSuccess = {
            val content = it?.content
            if (content.isNullOrEmpty()) {
                noMoreData = true
                if (isRefresh) {
                    // 手动加载到底，提示没有更多
                    ToastUtils.showToastRes(R.string.s2)
                }
            } else {
                noMoreData = false
                adapter.setItems(content, append = true)
            }
            loadedCount += content?.size ?: 0
        }, onError = { code, _ ->
            // 40007 时重置偏移量
            if(code == 40007){
                loadedCount = INITIAL_OFFSET
            }
            noMoreData = false
        }, onComplete = {
            isLoadingMore = false
            if (isRefresh) {
                binding?.refreshLayout?.finishLoadMore()
            }
        })
    }


    /**
     * Inner class, so it holds a reference to the fragment; used as the refresh layout's footer
     * view with a spinning icon.
     */
    inner class LoadingFooterHolder : com.scwang.smart.refresh.layout.simple.SimpleComponent, com.scwang.smart.refresh.layout.api.RefreshFooter {
        private val footerIcon: ImageView
        private val rotateAnimator: ObjectAnimator

        constructor(view: View) : super(view) {
            footerIcon = view.findViewById(R.id.pb)
            // Rotates from 0 to 359 degrees over 2000 ms without end and at a steady rate, which
            // makes one full turn about every two seconds.
            rotateAnimator = ObjectAnimator.ofFloat(footerIcon, "rotation", 0f, 359f).apply {
                duration = 2000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }

        override fun onStateChanged(
            refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout,
            oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
            newState: com.scwang.smart.refresh.layout.constant.RefreshState
        ) {
            // 按刷新状态序号启停旋转动画
            when (newState.ordinal) {
                // Ordinal 0 stops the spin and ordinal 12 starts it; every other state leaves the
                // animator as it is.
                0 -> rotateAnimator.cancel()
                12 -> rotateAnimator.start()
                else -> {}
            }
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // An infinite animator keeps running after its view is gone unless cancelled here.
            rotateAnimator.cancel()
        }
    }

    /**
     * 设置播放器状态
     * @param shouldPlay true-播放, false-暂停
     */
    fun setPlaybackState(shouldPlay: Boolean) {
        val currentPosition = adapter.playingPosition
        // A playingPosition of -1 means no item is playing, so there is nothing to show or hide.
        if (currentPosition == -1) return
        
        if (shouldPlay) {
            adapter.showPlayer(currentPosition)
        } else {
            adapter.hidePlayer(currentPosition, isPress = false)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // Returning true marks this fragment as one whose @Subscribe methods below should receive
        // events.
        return true
    }

    // 订阅关注状态改变事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent){
        // Relation 1 sets follow to true and relation 2 sets it to false; any other value changes
        // nothing.
        if (userRelationEvent.relation == 1){
            // Every item by the target user is updated, since one user can have several stories in
            // the feed.
            for (i in 0 until adapter.feedItems.size) {
                val item = adapter.feedItems[i]
                if(item.user?.id == userRelationEvent.targetId){
                    item.user?.follow = true
                    // The payload asks for a partial rebind of the item instead of a full one.
                    adapter.notifyItemChanged(i,StoryFeedAdapter.UpdatePayload(0))
                }

            }
        }else if (userRelationEvent.relation == 2){
            for (i in 0 until adapter.feedItems.size) {
                val item = adapter.feedItems[i]
                if(item.user?.id == userRelationEvent.targetId){
                    item.user?.follow = false
                    adapter.notifyItemChanged(i,StoryFeedAdapter.UpdatePayload(0))
                }
            }
        }
    }

    // 订阅用户信息更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userUpdateEvent(userUpdateEvent: UserUpdateEvent){
        // Runs on the main thread like the adapter itself, and swaps in the new profile object for
        // every item by that user.
        for (i in 0 until adapter.feedItems.size) {
            val item = adapter.feedItems[i]
            if(item.user?.id == userUpdateEvent.userProfile.id){
                item.user = userUpdateEvent.userProfile
                // Payload 1 tells the adapter that this change differs from the follow-state
                // update, which uses payload 0.
                adapter.notifyItemChanged(i,StoryFeedAdapter.UpdatePayload(1))
            }
        }
    }
}
