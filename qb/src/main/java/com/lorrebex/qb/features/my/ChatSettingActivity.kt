package com.lorrebex.qb.features.my

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityChatSettingBinding
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.util.NavigationUtils
import java.util.Locale

/**
 * Hub screen for call settings; one click handler routes each button by view identity.
 */
class ChatSettingActivity : BaseActivity<ActivityChatSettingBinding>(), View.OnClickListener {

    private val viewModel: CallPriceViewModel by viewModels()

    override fun initView(state: Bundle?) {
        val toolbar = binding.toolbarChatSetting
        ViewUtils.adjustForStatusBar(toolbar)
        binding.toolbarChatSetting.setLeftBtn {
            finish()
        }

        binding.csBtnCallPrice.setOnClickListener(this)
        binding.csBtnVideosInvitation.setOnClickListener(this)
        binding.csBtnQuickVideos.setOnClickListener(this)
        binding.csBtnVideoIntro.setOnClickListener(this)
        binding.clCallIncome.setOnClickListener(this)

        binding.tvVoiceCallIncome.text =
            getFormattedString(R.string.call_income_format, String.format(Locale.ROOT, "%.2f", WalletManager.getVoiceCallIncome()))
        binding.tvVideoCallIncome.text =
            getFormattedString(R.string.call_income_format, String.format(Locale.ROOT, "%.2f", WalletManager.getVideoCallIncome()))

        // The count is shown against a fixed limit of 20 in the invitation label.
        viewModel.selectedVideoCount.observe(this) { count ->
            binding.csBtnVideosInvitation.setRedContent(
                getFormattedString(R.string.video_invitation_count, count, 20)
            )
        }

        // 限制通话价格按钮内部 TextView 最大宽度
        binding.csBtnCallPrice
            .findViewById<TextView>(R.id.tv_settings_btn_main)
            .maxWidth = ViewUtils.dpToPx(this, 210f).toInt()
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onClick(v: View?) {
        when (v) {
            binding.csBtnCallPrice -> {
                // Prices cannot be changed during an active call; the toast shows and the price
                // screen does not open.
                if (RtcCallManager.isCalling()) {
                    showToast(R.string.in_call_tip)
                    return
                }
                ChatSetCallPriceActivity.start(this)
            }

            binding.csBtnVideosInvitation -> {
                VideoInvitationActivity.start(this)
            }

            binding.csBtnQuickVideos -> {
                // HomeActivity reads these bundle keys and values to pick the page and tab it
                // opens.
                val bundle = Bundle().apply {
                    putInt("page", 3)
                    putInt("tab", 9)
                    putBoolean("flag", true)
                }
                HomeActivity.startWithData(this, bundle)
            }

            binding.csBtnVideoIntro -> {
                NavigationUtils.openVideoCover(this, 0, "video_cover_set", 0L)
            }

            binding.clCallIncome -> {
                IncomeNavigator.open(this)
            }
        }
    }

    /**
     * Refreshing on every resume updates the invitation count after returning from
     * VideoInvitationActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
