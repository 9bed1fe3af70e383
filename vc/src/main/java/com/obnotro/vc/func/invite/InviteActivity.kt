/*
 * Drives the invite screen around an InviteViewModel and a view binding. preInit creates the view
 * model and attaches observers for the loading flag, invite records, reward records and the shared
 * rate config. createContentView inflates the layout, initView fills static content, starts the
 * earnings banner and wires click and reward-paging listeners, and initData starts the first data
 * load. Because viewModel and binding are lateinit, preInit must run before initData and initView,
 * and createContentView before initView, or the first access throws.
 */
package com.obnotro.vc.func.invite

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.image.setSpanSafe
import app.im.message.launchRequest
import app.im.message.updateValue as setOrPost
import app.user.info.UserInfoMgr
import app.invite.InviteCloseListener
import app.invite.InviteCodeCopyListener
import app.invite.InviteConfigObserver
import app.invite.InviteLoadingObserver
import app.invite.InviteRecordObserver
import app.invite.InviteRewardObserver
import app.invite.InviteRuleClickListener
import app.invite.InviteStringCache
import app.invite.RateConfigMgr
import app.invite.RewardRecordsCallback
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.InviteConfig
import com.obnotro.vc.databinding.ActivityInviteBinding
import com.obnotro.vc.widget.xrecyclerview.XRecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteActivity : BaseActivity() {
    companion object {
        const val initialState: Int = 0
    }

    /**
     * Assigned only in preInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InviteViewModel

    lateinit var binding: ActivityInviteBinding

    /**
     * Built on first access, in initView, from whatever InviteStringCache.items holds at that
     * moment.
     */
    val earnAdapter by lazy {
        InviteEarnAdapter(InviteStringCache.items)
    }

    @JvmField var inviteConfig: InviteConfig? = null

    @JvmField var cachedConfig: InviteConfig? = null

    override fun initData() {
        viewModel.isLoading.setOrPost(true)
        // The handler uses postValue because it runs on an IO thread, where setting a LiveData
        // value directly would throw; here the flag is cleared only when loadInviteData throws.
        viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
            viewModel.isLoading.postValue(false)
        }) {
            viewModel.loadInviteData()
        }
    }

    override fun initView() {
        // A null profile or any gender other than 0 falls through to the else branch.
        if (UserInfoMgr.getInstance().userProfile.value?.gender == 0) {
            binding.ivHeader.setImageResource(R.drawable.h2)
            binding.tvRewardTip.setText(getString(R.string.m2))
        } else {
            binding.ivHeader.setImageResource(R.drawable.h3)
            binding.tvRewardTip.setText(getString(R.string.m3))
        }

        // The banner loops vertically on its own, and user swiping is turned off.
        binding.banner.isAutoLoop(true).setOrientation(RecyclerView.VERTICAL)
            .setUserInputEnabled(false).setAdapter(earnAdapter)

        val tipContent = getString(R.string.m7)
        val tipSubContent1 = getString(R.string.m8)
        val tipSubContent2 = getString(R.string.m9)

        val spannableString = SpannableString(tipContent)
        // Colours the first occurrence of each sub-string inside tipContent; if one is absent,
        // indexOf gives -1 as the start, and that range is left to setSpanSafe.
        spannableString.setSpanSafe(
            ForegroundColorSpan(Color.parseColor("#43D7A0")),
            tipContent.indexOf(tipSubContent1),
            tipContent.indexOf(tipSubContent1) + tipSubContent1.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpanSafe(
            ForegroundColorSpan(Color.parseColor("#43D7A0")),
            tipContent.indexOf(tipSubContent2),
            tipContent.indexOf(tipSubContent2) + tipSubContent2.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvIntroTitle.text = spannableString

        // A missing profile yields null, which leaves the code field empty.
        binding.tvInviteCode.text = UserInfoMgr.getInstance().userProfile.value?.inviteCode

        binding.btnClose.setOnClickListener(InviteCloseListener(this))
        binding.btnRule.setOnClickListener(InviteRuleClickListener(this))
        binding.btnCopy.setOnClickListener(InviteCodeCopyListener(this))
        // The share view is passed separately so the listener can check fast clicks against it.
        binding.tvShare.setOnClickListener(ShareClickListener(binding.tvShare, this))

        // Each reward reload turns the loading flag on before the request starts.
        // RewardRecordsCallback receives a page; a failed page turns the flag off and lets the list
        // ask again.
        binding.detailView.rewardLoadListener = {
            viewModel.isLoading.setOrPost(true)
            launchRequest(viewModel, { viewModel.loadRewardRecords() }, RewardRecordsCallback(viewModel)) { _, _ ->
                viewModel.isLoading.setOrPost(false)
                // Looked up by id inside detailView on each failure, so the layout must keep an
                // XRecyclerView with that id.
                binding.detailView.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
            }
        }
    }

    override fun createContentView(): View {
        binding = ActivityInviteBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun preInit() {
        viewModel = ViewModelProvider(this)[InviteViewModel::class.java]
        // With this activity as lifecycle owner, each observer is removed when the activity is
        // destroyed.
        viewModel.isLoading.observe(this, InviteLoadingObserver(this))

        viewModel.inviteRecodeData.observe(this, InviteRecordObserver(this))

        viewModel.rewardRecodesData.observe(this, InviteRewardObserver(this))

        // The rate config comes from a process-wide singleton, so a value it already holds is
        // delivered once the activity is active.
        RateConfigMgr.getInstance().rateConfigLive.observe(this, InviteConfigObserver(this))
    }
}
