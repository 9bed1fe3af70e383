package com.obnotro.vc.func.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.userprofile.listeners.UserProfileLoadRunnable
import app.userprofile.listeners.UserProfileMoreClick
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity
import com.obnotro.vc.func.userprofile.dialog.VerifyDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.setVisible
import app.user.info.UserInfoMgr
import app.userprofile.listeners.UserInterestToggleListener
import app.userprofile.listeners.UserProfileBackClick
import app.userprofile.listeners.UserProfileChatClickListener
import app.userprofile.listeners.UserProfileCopyIdClickListener
import app.userprofile.listeners.UserProfileDataObserver
import app.userprofile.listeners.UserProfileEditListener
import app.userprofile.listeners.UserProfileHeaderClick
import app.userprofile.listeners.UserProfileLoadingObserver
import app.userprofile.listeners.UserProfileMessageListener
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserInterest
import com.obnotro.vc.bean.UserOnlineStatus
import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.databinding.ActivityUserProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A user's profile: avatars, header, interests, gift wall and stories, with chat, call and follow.
 * The click handlers, the loading runnable and the data observers live in app.userprofile.listeners.
 */
class UserProfileActivity : BaseActivity() {

    companion object {
        /**
         * sourceType tells where the screen was opened from; userId is used when no profile is
         * passed. containsUserId marks a user from the recommend list (a virtual-online one).
         */
        fun start(
            context: Context,
            sourceType: Int,
            userProfile: UserProfile? = null,
            userId: Long? = null,
            options: Bundle? = null,
            transitionFrom: String? = null,
            showVerifyDialog: Boolean = false,
            containsUserId: Boolean = false,
            onlineStatus: UserOnlineStatus? = null
        ) {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("KEY_FROM", sourceType)
            intent.putExtra("KEY_USER_PROFILE", userProfile)
            intent.putExtra("KEY_USER_ID", userId)
            intent.putExtra("KEY_TRANSITION_FROM", transitionFrom)
            intent.putExtra("KEY_SHOW_VERIFY_DIALOG", showVerifyDialog)
            intent.putExtra("KEY_IS_VIRTUAL_USER", containsUserId)
            intent.putExtra("KEY_USER_ONLINE_STATUS", onlineStatus)
            context.startActivity(intent, options)
        }
    }

    lateinit var binding: ActivityUserProfileBinding
    lateinit var viewModel: UserProfileViewModel
    lateinit var userProfile: UserProfile
    lateinit var giftWallAdapter: GiftWallAdapter
    private val avatarAdapter = UserAvatarAdapter()
    private lateinit var storyAdapter: UserProfileStoryAdapter
    private lateinit var userMoreViewModel: UserMoreViewModel
    private var showVerifyDialog = false

    @JvmField var sourceType = 0
    @JvmField var userId = 0L
    val mUserId get() = userId
    @JvmField var isVirtualUser = false
    @JvmField var isExpandAnswered = false
    @JvmField var onlineStatus: UserOnlineStatus? = null
    @JvmField var expanded = false

    override fun preInit() {
        sourceType = intent.getIntExtra("KEY_FROM", 0)
        intent.getParcelableExtra<UserProfile>("KEY_USER_PROFILE")?.let { userProfile = it }
        userId = (intent.getSerializableExtra("KEY_USER_ID") as? Long)
            ?: if (this::userProfile.isInitialized) userProfile.id else 0L
        isVirtualUser = intent.getBooleanExtra("KEY_IS_VIRTUAL_USER", false)
        onlineStatus = intent.getParcelableExtra("KEY_USER_ONLINE_STATUS")
        showVerifyDialog = intent.getBooleanExtra("KEY_SHOW_VERIFY_DIALOG", false)
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        userMoreViewModel = ViewModelProvider(this).get(UserMoreViewModel::class.java)
    }

    override fun createContentView(): View {
        binding = ActivityUserProfileBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initView() {
        giftWallAdapter = GiftWallAdapter()
        storyAdapter = UserProfileStoryAdapter(this)
        binding.rvAvatar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAvatar.adapter = avatarAdapter
        binding.rvGiftWall.layoutManager = GridLayoutManager(this, 4)
        binding.rvGiftWall.adapter = giftWallAdapter
        binding.rvStory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStory.adapter = storyAdapter
        storyAdapter.onItemClickListener = { position, _ -> openStories(position) }
        binding.ivBack.setOnClickListener(UserProfileBackClick(this))
        binding.ivMore.setOnClickListener(UserProfileMoreClick(this))
        binding.rvAvatar.setOnClickListener(UserProfileHeaderClick(this))
        binding.tvId.setOnClickListener(UserProfileCopyIdClickListener(this))
        binding.llChat.setOnClickListener(UserProfileChatClickListener(this))
        binding.llCall.setOnClickListener(UserProfileMessageListener(this))
        binding.llInterests.setOnClickListener(UserInterestToggleListener(this))
        binding.tvEdit.setOnClickListener(UserProfileEditListener(this))
        binding.tvFollow.setOnClickListener { toggleFollow() }
        val isSelf = userId == UserInfoMgr.getInstance().getUserId()
        binding.tvEdit.setVisible(isSelf)
        binding.tvFollow.setVisible(!isSelf)
        binding.ivMore.setVisible(!isSelf)
        binding.llChat.setVisible(!isSelf)
        binding.llCall.setVisible(!isSelf)
        setContentVisible(this::userProfile.isInitialized)
        if (this::userProfile.isInitialized) bindProfile(userProfile)
    }

    override fun initData() {
        viewModel.followStateLiveData.observe(this, UserProfileLoadingObserver(this))
        viewModel.profileLiveData.observe(this, UserProfileDataObserver(this))
        binding.root.post(UserProfileLoadRunnable(this))
        // Opened after saving an edit that needs a new real-person check (ProfileSavedObserver).
        if (showVerifyDialog) {
            VerifyDialog(this).apply {
                onConfirm = { startActivity(Intent(this@UserProfileActivity, AuthenticationIntroActivity::class.java)) }
            }.show()
        }
    }

    fun setContentVisible(visible: Boolean) {
        binding.llContent.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Fills the header, avatars, interests and stories from the profile. */
    fun bindProfile(profile: UserProfile) {
        binding.tvNickname.text = profile.nickname
        binding.tvAge.text = profile.age?.toString() ?: ""
        binding.tvCountry.text = profile.country
        binding.tvId.text = "ID:${profile.showId}"
        binding.tvBio.text = profile.bio ?: ""
        binding.ivVerify.setVisible(profile.verifyState == 2)
        binding.tvFollow.isSelected = profile.follow == true
        // UserMoreDialog, ReportDialog and BlockDialog read the profile from the shared view model.
        userMoreViewModel.profile = profile
        avatarAdapter.avatars.clear()
        avatarAdapter.avatars.add(profile.avatar)
        profile.photoList?.let { avatarAdapter.avatars.addAll(it) }
        avatarAdapter.notifyDataSetChanged()
        storyAdapter.list.clear()
        storyAdapter.list.addAll(profile.stories)
        storyAdapter.notifyDataSetChanged()
        binding.rvStory.setVisible(profile.stories.isNotEmpty())
        val interests = profile.interests.orEmpty()
        binding.llInterests.setVisible(interests.isNotEmpty())
        toggleInterests(interests)
    }

    /** Shows the first three interests, or all of them while expanded. */
    fun toggleInterests(interests: List<UserInterest>) {
        val shown = if (expanded) interests else interests.take(3)
        binding.tvInterests.text = shown.joinToString("  ") { it.name }
    }

    /** A tap on the avatar strip of one's own profile opens the editor. */
    fun onHeaderClicked() {
        if (userId == UserInfoMgr.getInstance().getUserId()) UserProfileEditListener(this).onClick(binding.rvAvatar)
    }

    /** A story of the strip opens the user's stories at that story. */
    private fun openStories(position: Int) {
        val intent = Intent(this, UserStoryActivity::class.java)
        intent.putExtra(UserStoryActivity.KEY_USER_PROFILE, userProfile)
        intent.putExtra(UserStoryActivity.KEY_POSITION, position)
        intent.putExtra(UserStoryActivity.KEY_FROM, sourceType)
        intent.putExtra(UserStoryActivity.KEY_IS_VIRTUAL_USER, isVirtualUser)
        startActivity(intent)
    }

    private fun toggleFollow() {
        if (!this::userProfile.isInitialized) return
        val profile = userProfile
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    if (profile.follow == true) userMoreViewModel.unfollow(profile) else userMoreViewModel.follow(profile)
                }
                profile.follow = profile.follow != true
                binding.tvFollow.isSelected = profile.follow == true
            } catch (e: Exception) {
                XLog.e("UserProfile", "follow change failed: $e")
            }
        }
    }
}
