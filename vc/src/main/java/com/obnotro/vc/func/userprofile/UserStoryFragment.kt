/*
 * Shows one user's profile header over a ViewPager2 of story videos played by a
 * VideoPlayerAdapter, with follow, chat, video call and more buttons. Arguments supply the
 * profile, the online status and the entry source. loadData writes the profile into the
 * activity-scoped UserMoreViewModel, draws the header and feeds cached stories from
 * RecommendViewModel.storyMap into UserStoryViewModel, which initEvents observes. createView must
 * build the binding, and initEvents must create both view models, before loadData or
 * refreshProfileViews run. Page changes drive the line indicator. EventBus events about follow
 * relations update the follow button, and a ReservedEventG closes the activity.
 */
package com.obnotro.vc.func.userprofile

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.video.andr.R
import com.obnotro.common.widget.CircleImageView
import com.obnotro.common.base.BaseFragment
import app.beauty.glide.AppRequestManager
import app.image.ViewUtils
import app.image.WindowUtils
import app.image.setClickListener
import app.image.setVisible
import com.obnotro.common.widget.SVGAView
import app.im.message.safeSetValue
import app.im.message.updateInsets
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.FragmentUserStoryBinding
import app.agora.event.ReservedEventG
import app.agora.event.UserRelationEvent
import app.agora.event.UserUpdateEvent
import app.agora.call.UserAgoraManager
import com.obnotro.vc.func.recommend.RecommendViewModel
import app.recommend.TimeAgoFormatter
import app.userprofile.listeners.UserStoryBlockRunnable
import app.userprofile.listeners.UserStoryCloseClick
import app.userprofile.listeners.UserStoryActionListener
import app.userprofile.listeners.UserStoryReportClick
import app.userprofile.listeners.UserStoryProfileClick
import app.userprofile.listeners.UserStoryBackListener
import app.userprofile.listeners.UserStoryMoreClick
import app.userprofile.listeners.UserStoryGiftClick
import app.userprofile.listeners.UserStoryChatListener
import app.userprofile.listeners.UserStoryLoadingObserver
import app.userprofile.listeners.UserStoryProfileObserver
import app.userprofile.listeners.UserStoryListObserver
import app.userprofile.listeners.UserStoryRefreshRunnable
import app.im.user.config.VcConfig
import app.user.info.UserInfoMgr
import com.obnotro.vc.player.ExoPlayerView
import com.obnotro.vc.player.VideoPlayerAdapter
import app.chat.room.controller.PriceInfo
import com.obnotro.vc.widget.LineIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserStoryFragment : BaseFragment() {

    /**
     * Entry source used when KEY_FROM is absent. refreshProfileViews hides chat and call only for
     * sources 1 and 2, so 0 leaves them eligible.
     */
    companion object {
        const val DEFAULT_FROM = 0
    }

    /**
     * initEvents takes this from the activity's ViewModelProvider, so every fragment of the same
     * activity that asks for it gets the same instance.
     */
    lateinit var userMoreViewModel: UserMoreViewModel
    lateinit var viewModel: UserStoryViewModel
    /**
     * Null until createView runs and again after onDestroyView. All view access goes through safe
     * calls, so late callbacks do nothing instead of crashing.
     */
    var binding: FragmentUserStoryBinding? = null

    var position = 0
    var from = 0
    lateinit var userProfile: UserProfile
    /**
     * Cleared on the first onRelease, so UserUpdateEvent is posted at most once per fragment
     * instance.
     */
    var needsEventNotify = true
    /**
     * When true, refreshProfileViews overwrites the profile's onlineStatus with the one from the
     * arguments, even if that one is null.
     */
    var isVirtualUser = false
    var onlineStatus: UserOnlineStatus? = null

    override fun loadData() {
        // Every key has a default when arguments are missing. Without KEY_USER_PROFILE the block
        // below is skipped and userProfile stays uninitialized, so any later read of it throws.
        position = arguments?.getInt("KEY_POSITION", 0) ?: 0
        isVirtualUser = arguments?.getBoolean("KEY_IS_VIRTUAL_USER", false) ?: false
        onlineStatus = arguments?.getParcelable("KEY_USER_ONLINE_STATUS")
        arguments?.getParcelable<UserProfile>("KEY_USER_PROFILE")?.let {
            userProfile = it
            bindProfileToModel(it)
            refreshProfileViews()

            // A null or empty cache entry leaves viewModel.stories untouched rather than posting
            // an empty list.
            val stories = RecommendViewModel.storyMap.get(it.id)
            if (!stories.isNullOrEmpty()) {
                viewModel.stories.safeSetValue(stories)
            }

            // Posted to the root view to run 330 ms later, with the fragment, the profile and the
            // looked-up stories, which may be null or empty. If binding is null, nothing is
            // posted.
            binding?.root?.postDelayed(UserStoryBlockRunnable(this, it, stories), 330L)
        }
    }

    override fun initView(view: View) {
        from = arguments?.getInt("KEY_FROM", DEFAULT_FROM) ?: DEFAULT_FROM

        binding?.lineIndicator?.updateInsets(WindowUtils.getStatusBarHeight())
        binding?.ivClose?.setOnClickListener(UserStoryCloseClick(this))
        binding?.ivFollowed?.apply {
            setClickListener(UserStoryActionListener(this@UserStoryFragment))
        }
        binding?.llFollow?.apply {
            setClickListener(UserStoryReportClick(this@UserStoryFragment))
        }
        binding?.ivAvatar?.setOnClickListener(UserStoryProfileClick(this))
        binding?.tvName?.setOnClickListener(UserStoryBackListener(this))
        binding?.ivMore?.apply {
            setClickListener(UserStoryMoreClick(this@UserStoryFragment))
        }
        // The adapter is attached first, then its listener. Progress values from the playing view
        // go straight to the line indicator, and playback state changes are ignored.
        binding?.viewPager?.adapter = playerAdapter
        playerAdapter.listener = object : ExoPlayerView.PlaybackListener {
            override fun onStateChanged(playbackState: Int) {
            }

            override fun onProgress(progressValue: Float) {
                binding?.lineIndicator?.setupProgress(progressValue)
            }
        }
        // The callback is an inner object that holds this fragment, so onRelease unregisters it.
        binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        binding?.clVideoCall?.setOnClickListener(UserStoryGiftClick(this))
        binding?.llChat?.setOnClickListener(UserStoryChatListener(this))
    }

    override fun createView(): View {
        // Inflates without a parent, then checks each view the binding needs. The first one absent
        // throws a NullPointerException naming its resource, so a layout mismatch fails at
        // creation instead of on a later click.
        val view = layoutInflater.inflate(R.layout.dz, null, false)
        val avatarId = R.id.eu
        if (view.findViewById<CircleImageView>(avatarId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(avatarId)}")
        }
        val chatId = R.id.ft
        if (view.findViewById<LinearLayout>(chatId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(chatId)}")
        }
        val videoCallId = R.id.g4
        if (view.findViewById<ConstraintLayout>(videoCallId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(videoCallId)}")
        }
        val contentId = R.id.g5
        if (view.findViewById<ConstraintLayout>(contentId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(contentId)}")
        }
        val containerId = R.id.kt
        if (view.findViewById<FrameLayout>(containerId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(containerId)}")
        }
        val closeId = R.id.o4
        if (view.findViewById<ImageView>(closeId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(closeId)}")
        }
        val followedId = R.id.om
        if (view.findViewById<ImageView>(followedId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(followedId)}")
        }
        val onlineStateId = R.id.pa
        if (view.findViewById<ImageView>(onlineStateId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(onlineStateId)}")
        }
        val moreId = R.id.pn
        if (view.findViewById<ImageView>(moreId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(moreId)}")
        }
        val userStateIconId = R.id.qz
        if (view.findViewById<ImageView>(userStateIconId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(userStateIconId)}")
        }
        val vipId = R.id.r4
        if (view.findViewById<ImageView>(vipId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(vipId)}")
        }
        val lineIndicatorId = R.id.s4
        if (view.findViewById<LineIndicator>(lineIndicatorId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(lineIndicatorId)}")
        }
        val followId = R.id.tk
        if (view.findViewById<LinearLayout>(followId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(followId)}")
        }
        val userStateId = R.id.u9
        if (view.findViewById<LinearLayout>(userStateId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(userStateId)}")
        }
        val priceId = R.id.u_
        if (view.findViewById<LinearLayout>(priceId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(priceId)}")
        }
        val svgaId = R.id.a1o
        if (view.findViewById<SVGAView>(svgaId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(svgaId)}")
        }
        val ageTextId = R.id.a3o
        if (view.findViewById<TextView>(ageTextId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ageTextId)}")
        }
        val nameTextId = R.id.a87
        if (view.findViewById<TextView>(nameTextId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(nameTextId)}")
        }
        val stateTextId = R.id.aae
        if (view.findViewById<TextView>(stateTextId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(stateTextId)}")
        }
        val priceTextId = R.id.aah
        if (view.findViewById<TextView>(priceTextId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(priceTextId)}")
        }
        val callTextId = R.id.aai
        if (view.findViewById<TextView>(callTextId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(callTextId)}")
        }
        val viewPagerId = R.id.abz
        if (view.findViewById<ViewPager2>(viewPagerId) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(viewPagerId)}")
        }
        // The argument order must match the binding constructor's parameter order. The root is
        // cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException.
        binding = FragmentUserStoryBinding(
            view as ConstraintLayout,
            view.findViewById(avatarId),
            view.findViewById(chatId),
            view.findViewById(videoCallId),
            view.findViewById(contentId),
            view.findViewById(containerId),
            view.findViewById(closeId),
            view.findViewById(followedId),
            view.findViewById(onlineStateId),
            view.findViewById(moreId),
            view.findViewById(userStateIconId),
            view.findViewById(vipId),
            view.findViewById(lineIndicatorId),
            view.findViewById(followId),
            view.findViewById(userStateId),
            view.findViewById(priceId),
            view.findViewById(svgaId),
            view.findViewById(ageTextId),
            view.findViewById(nameTextId),
            view.findViewById(stateTextId),
            view.findViewById(priceTextId),
            view.findViewById(callTextId),
            view.findViewById(viewPagerId)
        )
        return binding!!.root
    }

    override fun initEvents() {
        // Story state lives per fragment. UserMoreViewModel is taken from the activity, so it
        // outlives this fragment and is shared with the activity's other fragments.
        viewModel = ViewModelProvider(this).get(UserStoryViewModel::class.java)
        userMoreViewModel =
            ViewModelProvider(requireActivity()).get(UserMoreViewModel::class.java)

        viewModel.loading.observe(this, UserStoryLoadingObserver(this))
        viewModel.userProfile.observe(this, UserStoryProfileObserver(this))

        // The pager and indicator start hidden each time events are set up. The stories observer
        // is registered only after they are hidden.
        binding?.viewPager?.setVisible(false)
        binding?.lineIndicator?.setVisible(false)

        viewModel.stories.observe(this, UserStoryListObserver(this))
    }

    override fun onRelease() {
        // The flag is cleared before the profile check, so a release before any profile was set
        // also stops later posts.
        if (needsEventNotify) {
            needsEventNotify = false

            if (!this::userProfile.isInitialized) return

            // No update is posted when the profile shown is the signed-in user's own.
            if (userProfile.id != UserInfoMgr.getInstance().getUserId2()) {
                EventBus.getDefault().post(UserUpdateEvent(userProfile))
            }
        }

        // Detaches the page callback and the player listener so neither keeps calling into this
        // fragment after release.
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        playerAdapter.setPlaybackListener(null)
    }

    /**
     * Needs userMoreViewModel set, which initEvents does. This fragment always writes reportSource
     * 1.
     */
    fun bindProfileToModel(profile: UserProfile) {
        userMoreViewModel.profile = profile
        userMoreViewModel.reportSource = 1
    }


    /**
     * Switches story playback on or off for the adapter's current page, and also changes the
     * players of all attached pages.
     */
    fun updatePlayback(playEnable: Boolean) {
        playerAdapter.apply {
            val index = currentPosition
            // NO_POSITION means no page is current, and then nothing is prepared, played, stopped
            // or released.
            if (index != RecyclerView.NO_POSITION) {
                if (playEnable) {
                    recyclerView?.layoutManager?.let {
                        // Only children the layout manager currently holds are touched. Pages not
                        // laid out keep their player state.
                        for (i in 0 until it.childCount) {
                            val view = it.getChildAt(i)
                            if (view is ExoPlayerView) {
                                view.setAutoReplay(true)
                                view.prepare(false)
                            }
                        }
                    }
                    // Playback starts only after every attached view has been prepared with auto
                    // replay on.
                    playerAdapter.playAt(currentPosition)
                } else {
                    // The current page is stopped first, then auto replay is turned off and every
                    // attached view is released.
                    playerAdapter.stopAt(index)
                    recyclerView?.layoutManager?.let {
                        for (i in 0 until it.childCount) {
                            val view = it.getChildAt(i)
                            if (view is ExoPlayerView) {
                                view.setAutoReplay(false)
                                view.release()
                            }
                        }
                    }
                }
            }
        }
    }

    fun updateFollowButton() {
        // follow is nullable, so null counts as not followed and shows the follow button.
        if (userProfile.follow == true) {
            binding?.ivFollowed?.setVisible(true)
            binding?.llFollow?.setVisible(false)
        } else {
            binding?.ivFollowed?.setVisible(false)
            binding?.llFollow?.setVisible(true)
        }
    }

    fun refreshProfileViews() {
        // Redraws the header from userProfile, decides which action buttons show, sets the
        // online-state row, and then rebinds the shared model.
        if (isVirtualUser) {
            userProfile.onlineStatus = onlineStatus
        }

        // Glide.with is cast to AppRequestManager, so a different manager type would throw. The
        // placeholder depends on gender 0 versus any other value, and the image is requested as a
        // 36 dp square.
        binding?.ivAvatar?.let {
            (Glide.with(this) as AppRequestManager)
                .loadDrawableFromString(userProfile.avatar)
                .placeholder(if (userProfile.gender == 0) R.drawable.sx else R.drawable.sw)
                .overrideSquareSize(ViewUtils.dpToPx(36f).toInt())
                .into(it)
        }
        binding?.tvName?.text = userProfile.nickname
        binding?.tvAge?.text = userProfile.age?.toString()
        binding?.ivVip?.setVisible(userProfile.isVip)
        updateFollowButton()

        // Chat and call buttons change only for someone else's profile. Call state 8 or entry
        // source 1 or 2 hides both. Otherwise a viewer of gender 1 on a profile of gender 0 gets
        // chat. Any other pair gets the call button when resolveRestrict is false and chat when it
        // is true. Views not set here keep their earlier visibility. Example: viewer 1, profile 0,
        // source 0, state 3 shows chat and leaves the call button as it was.
        if (userProfile.id != UserInfoMgr.getInstance().getUserId2()) {
            if (UserAgoraManager.getInstance().getCallState() != 8 && from != 2 && from != 1) {
                if (UserInfoMgr.getInstance().userProfile.value?.gender != 1 || userProfile.gender != 0) {
                    if (!VcConfig.getInstance().resolveRestrict()) {
                        binding?.clVideoCall?.setVisible(true)
                        if (VcConfig.getInstance().videoPriceShow) {
                            binding?.llPrice?.setVisible(true)
                            // The price shown is priceAgora truncated to an Int, so 59.9 becomes
                            // 59.
                            binding?.tvPrice?.text = PriceInfo.INSTANCE.priceAgora.toInt().toString()
                        }
                    } else {
                        binding?.llChat?.setVisible(true)
                    }
                } else {
                    binding?.llChat?.setVisible(true)
                }
            } else {
                binding?.llChat?.setVisible(false)
                binding?.clVideoCall?.setVisible(false)
            }
        }

        // Calling takes precedence over online, and online over the last-seen time.
        if (userProfile.onlineStatus?.calling == true) {

            binding?.ivOnlineState?.setImageResource(R.drawable.y9)
            binding?.llUserState?.setVisible(true)
            binding?.ivUserState?.setImageResource(R.drawable.vq)
            binding?.tvUserState?.text = getString(R.string.ln)
            binding?.tvUserState?.setTextColor(Color.parseColor("#FF3665"))
        } else if (userProfile.onlineStatus?.online == true) {

            binding?.ivOnlineState?.setImageResource(R.drawable.ya)

            binding?.llUserState?.setVisible(true)
            binding?.ivUserState?.setImageResource(R.drawable.vs)
            binding?.tvUserState?.text = getString(R.string.b4)
            binding?.tvUserState?.setTextColor(Color.parseColor("#43D7A0"))

            // The animation depends on the call button's visibility set above, so this block must
            // stay after that logic.
            if (binding?.clVideoCall?.isVisible == true) {
                binding?.svgaOnline?.setVisible(true)
                binding?.svgaOnline?.setLoops(0)
                binding?.svgaOnline?.loadRawResource(R.raw.video_call_online)
            }
        } else {
            binding?.ivOnlineState?.setImageResource(R.drawable.y_)
            // With no lastTime, the state row is not touched and keeps whatever visibility it had.
            userProfile.onlineStatus?.lastTime?.let {
                binding?.llUserState?.setVisible(true)
                binding?.ivUserState?.setImageResource(R.drawable.vr)
                binding?.tvUserState?.text = TimeAgoFormatter.formatTimeAgo(it.toLong())
                binding?.tvUserState?.setTextColor(Color.parseColor("#80ffffff"))
            }
        }

        // Rebinds so the shared model holds this profile after the refresh, including any
        // onlineStatus swapped in above.
        bindProfileToModel(userProfile)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the views. Safe calls on binding elsewhere then become
        // no-ops.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Another fragment of the same activity may have written its own profile into the shared
        // model, so resuming restores this one. userProfile must be initialized by then.
        userMoreViewModel.profile = userProfile
        userMoreViewModel.reportSource = 1
    }

    /**
     * Created with the fragment instance, so it exists before initView attaches it and before
     * onRelease clears its listener.
     */
    val playerAdapter = VideoPlayerAdapter()

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The refresh runs in a later message-loop pass with the selected index, while the
            // indicator moves at once.
            binding?.viewPager?.post(UserStoryRefreshRunnable(this@UserStoryFragment, position))
            binding?.lineIndicator?.setCurrentIndex(position)
        }
    }

    /**
     * Any ReservedEventG closes the whole host activity, not just this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startChatEvent(event: ReservedEventG) {
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRelationChanged(userRelationEvent: UserRelationEvent) {
        // Ignores events while the fragment is being removed or is detached, and events about
        // other users. Relation 1 marks the profile as followed and 2 as not followed. Any other
        // value changes nothing.
        if (isRemoving || isDetached) return
        if (userRelationEvent.targetId != userProfile.id) return
        when (userRelationEvent.relation) {
            1 -> {
                userProfile.follow = true
                updateFollowButton()
            }
            2 -> {
                userProfile.follow = false
                updateFollowButton()
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

}
