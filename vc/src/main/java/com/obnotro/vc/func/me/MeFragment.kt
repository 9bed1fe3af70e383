/*
 * Builds the profile tab by inflating its layout, wiring each card's click to the screen it opens,
 * and binding every card to a LiveData source through observers that receive this fragment.
 * initView must run before initEvents, because the observers use viewModel, binding and
 * storyAdapter. loadData asks the managers for fresh balances, tasks, rates and subscription
 * state, and those answers reach the cards only through the observers. Adding a story goes through
 * the tips, album picking, cropping and upload, and the album and crop screens report back through
 * onActivityResult.
 */
package com.obnotro.vc.func.me

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.album.AlbumVideo
import app.guild.GuildMgr
import app.image.MMKVProperty
import app.me.observers.StoryTipsDialog
import app.story.crop.StoryCropInfo
import com.obnotro.vc.func.album.SelectAlbumActivity
import com.obnotro.vc.func.story.StoryVideoActivity
import com.obnotro.vc.func.story.StoryVideoListActivity
import com.obnotro.vc.func.story.crop.StoryVideoCropActivity
import app.im.user.config.VcConfig
import app.image.ToastUtils
import app.me.observers.RefreshObserver
import app.im.session.WalletManager
import app.invite.RateConfigMgr
import app.me.observers.BalanceObserver
import app.me.observers.CoinBalanceObserver
import app.me.observers.CoinTaskObserver
import app.me.observers.FansCountObserver
import app.me.observers.InviteObserver
import com.obnotro.vc.func.invite.InviteActivity
import app.me.observers.LoadingDialogObserver
import app.me.observers.PrivilegeObserver
import app.me.observers.ProfileObserver
import app.me.observers.SignInObserver
import app.me.observers.TaskRedPointObserver
import app.me.observers.ToastObserver
import app.me.observers.UploadStoryDialog
import app.me.observers.VipStateObserver
import app.message.follow.FollowManager
import app.subs.SubsMgr
import app.task.TaskCenterMgr
import app.user.info.UserInfoMgr
import com.obnotro.common.base.BaseFragment
import com.obnotro.pay.BuyActivity
import com.obnotro.pay.DiamondHistoryActivity
import com.obnotro.vc.databinding.FragmentMeBinding
import com.obnotro.vc.func.authentication.AuthenticationIntroActivity
import com.obnotro.vc.func.setting.FansActivity
import com.obnotro.vc.func.setting.SettingActivity
import com.obnotro.vc.func.userprofile.edit.EditProfileActivity
import com.obnotro.vc.func.web.WebActivity
import com.video.andr.R
import kotlin.reflect.KProperty

/**
 * The "me" tab of MainActivity. The cards are filled by the observers in app.me.observers, which
 * read binding, storyAdapter and dialog from this fragment.
 */
class MeFragment : BaseFragment() {

    companion object {
        /** Read (and ignored) by the lifted observers. */
        @JvmField val delegatedProperties: Array<KProperty<Any>> = arrayOf()
        /**
         * Request code for the album pick; onActivityResult matches it to start the crop screen.
         */
        private const val REQUEST_PICK_VIDEO = 1010
    }

    /**
     * Stored through MMKVProperty.ofUser under this key and defaults to true; addStory sets it to
     * false on the first add.
     */
    private var firstTimeAddStory by MMKVProperty.ofUser("KEY_FIRST_TIME_CLICK_SEND_STORY", true)

    /**
     * These are public and lateinit: createView and initView set them and the observers read them,
     * so reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMeBinding
    lateinit var viewModel: MeViewModel
    lateinit var storyAdapter: StoryAdapter

    /** The upload progress dialog while a story uploads; LoadingDialogObserver sets and clears it. */
    @JvmField var dialog: UploadStoryDialog? = null

    override fun createView(): View {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentMeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * This reads binding, so it depends on createView having run first, and every click handler is
     * set once here.
     */
    override fun initView(rootView: View) {
        // Scoped to this fragment, so it survives configuration changes along with the fragment
        // and is cleared when the fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(MeViewModel::class.java)
        storyAdapter = StoryAdapter(requireContext())
        // Shows three story thumbnails per row.
        binding.rvStory.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvStory.adapter = storyAdapter
        binding.civAvatar.setOnClickListener { EditProfileActivity.start(requireContext()) }
        binding.clTask.setOnClickListener { TaskCenterMgr.getInstance().openTaskCenter(requireActivity()) }
        // 1 is the subscription entrance number that no other page uses.
        binding.clVip.setOnClickListener { SubsMgr.getInstance().openSubs(requireContext(), 1) }
        binding.tvId.setOnClickListener { copyId() }
        binding.tvSetting.setOnClickListener { startActivity(Intent(requireContext(), SettingActivity::class.java)) }
        binding.clFans.setOnClickListener { startActivity(Intent(requireContext(), FansActivity::class.java)) }
        binding.clAgency.setOnClickListener { WebActivity.start(requireContext(), getString(R.string.register_guild_link), null) }
        binding.ivAuthState.setOnClickListener { openVerification() }
        // A man buys gems; a woman sees the record of the gems she has.
        binding.clGemsMale.setOnClickListener { BuyActivity.start(requireContext(), "", null) }
        binding.clGemsFemale.setOnClickListener { startActivity(Intent(requireContext(), DiamondHistoryActivity::class.java)) }
        binding.clInvite.setOnClickListener { startActivity(Intent(requireContext(), InviteActivity::class.java)) }
        // the first slot (position -1 once the others are counted) adds a story; the others play the own stories from there
        storyAdapter.onItemClick = { position, _ -> if (position < 0) addStory() else StoryVideoActivity.start(requireContext(), position) }
        binding.llStoryEmpty.setOnClickListener { addStory() }
        // the stories' heading opens them all in the story grid
        binding.llStory.setOnClickListener { StoryVideoListActivity.start(requireActivity(), UserInfoMgr.getInstance().userProfile.value) }
    }

    /** The tips show on the first add only; then a video is picked (SelectAlbumActivity), cropped and uploaded. */
    private fun addStory() {
        // After the first add the flag is false, and the picker opens directly without the tips.
        if (!firstTimeAddStory) return pickVideo()
        // The flag is cleared before the dialog shows, so the tips appear only once even if the
        // picker never opens.
        firstTimeAddStory = false
        // Only the dialog's cancel listener opens the picker, so on a first add the picker always
        // comes after the tips.
        StoryTipsDialog(requireContext()).apply { onCancelListener = { pickVideo() } }.show()
    }

    /**
     * Passes this fragment and REQUEST_PICK_VIDEO, which is the code onActivityResult checks for
     * the picked video.
     */
    private fun pickVideo() = SelectAlbumActivity.requestStoragePermissionForFragment(this, 2, REQUEST_PICK_VIDEO)

    @Deprecated("the album and crop screens answer through the fragment's result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result from either screen ends here, so nothing is cropped or
        // uploaded.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // A video under the "album" extra opens the crop screen from this fragment, so the crop
        // result can come back here.
        if (requestCode == REQUEST_PICK_VIDEO) data.getParcelableExtra<AlbumVideo>("album")?.let { StoryVideoCropActivity.start(this, it) }
        // The crop info under KEY_CLIP_INFO goes to viewModel.uploadStory; if the extra is
        // missing, nothing is uploaded.
        if (requestCode == StoryVideoCropActivity.REQUEST_CODE) data.getParcelableExtra<StoryCropInfo>("KEY_CLIP_INFO")?.let { viewModel.uploadStory(it) }
    }

    override fun initEvents() {
        // Every observer is bound to this fragment's lifecycle, so updates stop after onDestroy
        // and each LiveData's current value, if it has one, is delivered once the fragment starts.
        UserInfoMgr.getInstance().userProfile.observe(this, ProfileObserver(this))
        WalletManager.pointsLive.observe(this, BalanceObserver(this))
        WalletManager.diamondBalanceLive.observe(this, CoinBalanceObserver(this))
        TaskCenterMgr.getInstance().coinTaskData.observe(this, CoinTaskObserver(this))
        TaskCenterMgr.getInstance().signInfoData.observe(this, SignInObserver(this))
        TaskCenterMgr.getInstance().redDotVisible.observe(this, TaskRedPointObserver(this))
        FollowManager.getInstance().newFansCountLiveData.observe(this, FansCountObserver(this))
        RateConfigMgr.getInstance().rateConfigLive.observe(this, InviteObserver(this))
        SubsMgr.getInstance().vipInfoLiveData.observe(this, PrivilegeObserver(this))
        SubsMgr.getInstance().isVipLiveData.observe(this, VipStateObserver(this))
        viewModel.isLoading.observe(this, LoadingDialogObserver(this))
        // ToastObserver.instance is a single shared observer, unlike the others, which each wrap
        // this fragment.
        viewModel.isError.observe(this, ToastObserver.instance)
        VcConfig.getInstance().isRestrictLive.observe(this, RefreshObserver(this))
    }

    override fun loadData() {
        WalletManager.publishBalances()
        TaskCenterMgr.getInstance().getDailyTaskList()
        TaskCenterMgr.getInstance().getDailyCheck()
        RateConfigMgr.getInstance().loadRateConfig()
        SubsMgr.getInstance().getVipInfo()
        SubsMgr.getInstance().getSubsInfo()
        SubsMgr.getInstance().checkIsVip()
    }

    /** Each return to the tab reloads the own profile (ProfileObserver) and the balances. */
    override fun onResume() {
        super.onResume()
        UserInfoMgr.getInstance().updateUserProfile(null, null)
        WalletManager.launchWalletUpdate()
    }

    /** The toast shows before the copy, as on the profile screen. */
    private fun copyId() {
        // If no profile has loaded yet there is no id to copy, so both the toast and the copy are
        // skipped.
        val profile = UserInfoMgr.getInstance().userProfile.value ?: return
        ToastUtils.showToastRes(R.string.kv)
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Places a plain-text clip with no label holding the shown id, replacing whatever the
        // clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, profile.showId))
    }

    /** Verifying (1) and verified (2) only say so; any other state starts the verification. */
    private fun openVerification() {
        // A missing profile gives a null state, which falls through to the else branch and opens
        // the verification intro.
        when (UserInfoMgr.getInstance().userProfile.value?.verifyState) {
            1 -> ToastUtils.showToastRes(R.string.verifying_tip)
            2 -> ToastUtils.showToastRes(R.string.verified_tip)
            else -> startActivity(Intent(requireContext(), AuthenticationIntroActivity::class.java))
        }
    }

    /** Reloads the guild of the current user, which the agency card belongs to. */
    fun refreshAgency() {
        GuildMgr.getInstance().getMyGuildId(UserInfoMgr.getInstance().getUserId(), null)
    }
}
