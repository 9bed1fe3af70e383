/*
 * Hosts a user's profile: it resolves the uid from the intent, shows the edit button for oneself
 * or the menu, swipe and chat buttons for others, and puts one UserProfileFragment in a pager. The
 * activity owns userInfo and gifts; onResume refetches both each time, and the fragment observes
 * them. All taps go through onClick: block via UserActionDialog, like or nope via swipe, crush,
 * chat and call. Launcher and the companion's launch build the intent and send the official
 * account's id to OfficialProfileActivity.
 */
package com.lorrebex.qb.features.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.CallInfo
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.ReceivedGift
import com.lorrebex.libs.net.SwipeRequest
import com.lorrebex.libs.net.UserInfo
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityUserProfileBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.user.edit.EditActivity
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.launch

/**
 * A user's profile: the profile page (UserProfileFragment) with the server's profile, then like (follow) or
 * nope, crush, chat and video call; one's own profile has the edit button instead. Opened with the user's
 * id, an already loaded profile when there is one, and the chat it came from.
 */
class UserProfileActivity : BaseActivity<ActivityUserProfileBinding>(), View.OnClickListener {
    /** The profile as the server keeps it, and the gifts the user received; the profile page shows them. */
    val userInfo = MutableLiveData<UserInfo>()
    val gifts = MutableLiveData<List<ReceivedGift>>()
    /**
     * Set once in initView; the profile page reads it for its id line.
     */
    var uid = 0
        private set

    override fun initView(savedInstanceState: Bundle?) {
        // opened from a chat, the profile is the chat peer's
        uid = intent.getStringExtra(EXTRA_CHAT_ID)?.toIntOrNull() ?: intent.getIntExtra(EXTRA_USER_ID, 0)
        // Own profile when the resolved id equals the logged-in user's: a chat id "42" with user
        // 42 logged in shows the edit button and hides menu, swipe and chat buttons.
        val self = uid == LoginUserManager.userId
        binding.tvEdit.isVisible = self
        binding.ivToolbarMore.isVisible = !self
        binding.clSwipeBtn.isVisible = !self
        binding.flNormalBtn.isVisible = !self
        // A one-page pager holds the profile page as a fragment; swiping is off and the post tab
        // hidden, so only the profile tab shows.
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1
            override fun createFragment(position: Int): Fragment = UserProfileFragment()
        }
        binding.viewpager.isUserInputEnabled = false
        binding.tvTabProfile.isSelected = true
        binding.tvTabPost.isVisible = false
        binding.ivCrush.isSelected = BlockDataSource.hasCrushed(uid.toString())
        for (v in listOf(binding.ivToolbarBack, binding.ivToolbarMore, binding.tvEdit, binding.ivSwipeLike, binding.ivSwipeNope,
            binding.ivSwipeChat, binding.ivSwipeVideo, binding.ivChat, binding.tvVideoChat, binding.ivCrush)) v.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // again after an edit
        lifecycleScope.launch {
            val result = AppDispatchers.request { ApiClient.service.getUserInfo(IdRequest(uid.toString())) }
            // A failed profile fetch shows the error and skips the gifts fetch, so gifts keep
            // their last value.
            val info = result.data ?: return@launch AppDispatchers.handleError(result, true)
            userInfo.value = info
            // A gifts reply without data posts an empty list.
            gifts.value = AppDispatchers.request { ApiClient.service.getReceivedGifts(IdRequest(uid.toString())) }.data.orEmpty()
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivToolbarBack -> finish()
            binding.ivToolbarMore -> UserActionDialog(this).apply {
                // The block runs in the activity's scope, not the dialog's; then it dismisses the
                // dialog and closes the profile.
                setOnConfirmListener { this@UserProfileActivity.lifecycleScope.launch { BlockDataSource.setBlock(uid, true); dismiss(); finish() } }
            }.show()
            binding.tvEdit -> startActivity(Intent(this, EditActivity::class.java))
            binding.ivSwipeLike -> swipe(true)
            binding.ivSwipeNope -> swipe(false)
            binding.ivCrush -> lifecycleScope.launch {
                val result = BlockDataSource.sendCrush(uid.toString())
                // The mark is set only on success and is never cleared here.
                if (result.isSuccess) binding.ivCrush.isSelected = true else AppDispatchers.handleError(result, true)
            }
            binding.ivChat, binding.ivSwipeChat -> ChatStarter.openChat(this, uid.toString(), "1")
            // The source is the KEY_FROM extra, or 1 when the profile was opened without one.
            binding.ivSwipeVideo, binding.tvVideoChat -> RtcCallManager.startCall(this, uid, 1, "chat_call", intent.getIntExtra(KEY_FROM, 1))
        }
    }

    /** Like (follow) or nope, as the swipe cards send it; a nope unfollows and leaves the profile. */
    private fun swipe(like: Boolean) = lifecycleScope.launch {
        val result = AppDispatchers.request { ApiClient.service.swipe(SwipeRequest(uid.toString(), like)) }
        // A successful nope closes the profile; a failed one falls through to the failure toast.
        if (!like && result.isSuccess) return@launch finish()
        // The like mark is on only after a successful like; a failed like clears it.
        binding.ivSwipeLike.isSelected = like && result.isSuccess
        ToastUtils.show(this@UserProfileActivity, if (result.isSuccess) R.string.follow_success else R.string.follow_failed)
    }

    /**
     * Entry points that end in the companion's launch, except the chat form, which builds its own
     * intent and so skips the official-account check.
     */
    object Launcher {
        /** From a list that names the user by id string (the block list passes its source, 17). */
        fun start(ctx: Context, source: Int, userId: String) = launch(ctx, source, userId.toIntOrNull() ?: 0)

        /**
         * uid defaults to userId and wins when both are given: start(ctx, userId = 5, uid = 7)
         * opens 7.
         */
        fun start(ctx: Context, source: Int = 0, userId: Int = 0, uid: Int = userId) = launch(ctx, source, uid)

        fun start(ctx: Context, userId: Int, profile: CallInfo?, chatId: String?) {
            val intent = Intent(ctx, UserProfileActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_CHAT_ID, chatId)
            // The loaded profile is added only when present; KEY_FROM is never set here, so a call
            // from this profile uses source 1.
            if (profile != null) intent.putExtra(EXTRA_PROFILE, profile)
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    companion object {
        const val EXTRA_USER_ID = "user_id"
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_PROFILE = "profile"
        const val KEY_FROM = "KEY_FROM"
        const val OFFICIAL_ID = 100000003
        val launcher = Launcher

        /**
         * sid wins as the id opened, each of uid, userId and sid defaulting to the one before it.
         */
        fun start(ctx: Context, source: Int, uid: Int = 0, userId: Int = uid, sid: Int = userId) = launch(ctx, source, sid)

        /** Opens [userId]'s profile from [source]; the official account has its own page. */
        fun launch(ctx: Context, source: Int, userId: Int) {
            // The check comes before any intent is built, so launch never opens this activity for
            // the official account.
            if (userId == OFFICIAL_ID) return OfficialProfileActivity.start(ctx, source, userId)
            val intent = Intent(ctx, UserProfileActivity::class.java).putExtra(EXTRA_USER_ID, userId).putExtra(KEY_FROM, source)
            if (ctx !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }
}
