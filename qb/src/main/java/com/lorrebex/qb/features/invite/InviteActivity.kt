package com.lorrebex.qb.features.invite

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.InviteStats
import com.lorrebex.libs.utils.LanguageHelper
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.applySpan
import com.lorrebex.libs.utils.paddingStatusBar
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityInviteBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ConfigManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.SettingsManager
import com.lorrebex.qb.widget.AutoScrollView
import dialogs.ShareDialog
import logging.AppLogger
import random.RandomHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InviteActivity : BaseActivity<ActivityInviteBinding>(), View.OnClickListener {

    private val viewModel by viewModels<InviteViewModel>()
    override fun provideViewModel(): BaseViewModel = viewModel

    private fun observeData() {
        // The load starts before the observers are attached. LiveData still hands each observer
        // its latest value, so a result that arrives early is not lost.
        viewModel.loadInviteData()
        viewModel.inviteDetail.observe(this) {
            // Null values are ignored, so the views keep whatever they last showed.
            it ?: return@observe
            binding.layoutInviteReward.setupInviteDetail(it)
        }
        viewModel.rewardDetail.observe(this) {
            it ?: return@observe
            binding.layoutInviteReward.setupRewardDetail(it)
        }
        viewModel.rankData.observe(this) {
            it ?: return@observe
            binding.layoutInviteRank.setupData(it.list)
        }
        // Loading more rewards from the list passes true to loadRewards.
        binding.layoutInviteReward.rewardLoadListener = {
            viewModel.loadRewards(true)
        }
        viewModel.attach(this)

        viewModel.banners.observe(this) {
            //刷新轮播
            val list = it?.takeIf { banners -> banners.isNotEmpty() } ?: return@observe
            binding.banner.setupAdapter(BannerAdapter(list))

        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsManager.logInvitePageShow()

        binding.toolbarInvite.setLeftBtn {
            closePage(it)
        }

        binding.toolbarInvite.setRightBtn {
            showShareDialog(it)
        }

        //状态栏空出来
        binding.toolbarInvite.paddingStatusBar()

        binding.tvInviteCode.setOnClickListener(this)
        binding.llReward.setOnClickListener(this)
        binding.llRank.setOnClickListener(this)
        binding.llShareCopyLink.setOnClickListener(this)
        binding.llShareMore.setOnClickListener(this)
        binding.ivCopy.setOnClickListener(this)

        // Opening this page records that the invite page has been seen.
        SettingsManager.setInviteOpened(true)

        //背景图
        if (LoginUserManager.gender == 0) {
            binding.ivMainBgPic.setImageResource(R.drawable.bg_invite_top_man)
            binding.tvInviteFriends.text = getString(R.string.invite_friends_man)
        } else {
            binding.ivMainBgPic.setImageResource(R.drawable.bg_invite_top_women)
            binding.tvInviteFriends.text = getString(R.string.invite_friends_women)
        }

        // highlight the coin and cash words in the title tips
        val text = getStringRes(R.string.invite_title_tips)
        val qb = getStringRes(R.string.invite_tips_coin)
        val usd = getStringRes(R.string.invite_tips_usd)
        val ss = SpannableString(text)
        // Both highlight words must occur in invite_title_tips. Only the first occurrence of each
        // is coloured.
        ss.applySpan(
            ForegroundColorSpan(getColorInt(R.color.colorMain)),
            text.indexOf(qb),
            text.indexOf(qb) + qb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.applySpan(
            ForegroundColorSpan(getColorInt(R.color.colorMain)),
            text.indexOf(usd),
            text.indexOf(usd) + usd.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTitleTips.text = ss

        //动态计算多语言时间,以及百分比翻译
        renderInviteStats(inviteStats)

        //填充邀请码
        binding.tvInviteCode.text = LoginUserManager.inviteCode

        //初始化tab
        selectTab(0)

        // This runs last, after the tab and the static text are set up, so arriving data fills
        // views that are already configured.
        observeData()

    }

    fun renderInviteStats(sp: InviteStats) {
        // Zero for both times means no range was set. A real range is read as epoch milliseconds,
        // and Arabic puts the day first.
        if (sp.startTime == 0L && sp.endTime == 0L) {
            // no time range configured, show the default one
            binding.tvInviteTime.text = getStringRes(
                R.string.invite_time,
                if (LanguageHelper.getLanguage() == "ar") "01/08/2020" else "08/01/2020",
                if (LanguageHelper.getLanguage() == "ar") "31/10/2020" else "10/31/2020",
            )
        } else {
            val fmt: DateFormat =
                SimpleDateFormat(if (LanguageHelper.getLanguage() == "ar") "dd/MM/yyyy" else "MM/dd/yyyy", Locale.getDefault())
            binding.tvInviteTime.text = resources.getString(R.string.invite_time, fmt.format(Date(sp.startTime)), fmt.format(Date(sp.endTime)))
        }

        // The rate is rounded to two decimals before it is scaled to a whole percent. For example,
        // the fallback firstRate 1.0 gives 100 and secondRate 0.3 gives 30.
        var percent = ScreenUtils.formatPercent((BigDecimal(sp.firstRate).setScale(2, RoundingMode.HALF_UP).toFloat() * 100f).toInt())
        var percentTxt = if (LoginUserManager.gender == 0) {
            resources.getString(R.string.invite_first_rate_man, percent)
        } else {
            resources.getString(R.string.invite_first_rate_women, percent)
        }
        val ss = SpannableString(percentTxt)
        // The percent text must appear inside the translated sentence for the highlight range to
        // be valid.
        ss.applySpan(ForegroundColorSpan(getColorInt(R.color.colorMain)), percentTxt.indexOf(percent), percentTxt.indexOf(percent) + percent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc1.text = ss

        percent = ScreenUtils.formatPercent((BigDecimal(sp.secondRate).setScale(2, RoundingMode.HALF_UP).toFloat() * 100f).toInt())
        percentTxt = if (LoginUserManager.gender == 0) {
            resources.getString(R.string.invite_second_rate_man, percent)
        } else {
            resources.getString(R.string.invite_second_rate_women, percent)
        }
        val ss2 = SpannableString(percentTxt)
        ss2.applySpan(ForegroundColorSpan(getColorInt(R.color.colorMain)), percentTxt.indexOf(percent), percentTxt.indexOf(percent) + percent.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc2.text = ss2
    }

    private fun closePage(v: View) {
        finish()
    }

    private fun showShareDialog(v: View) {
        val dialog = ShareDialog(this, inviteStats)
        dialog.show()
        AnalyticsManager.logInviteShareClick("")
    }

    /**
     * This is initialised when the activity is constructed, so initView and the share dialog can
     * both read it. If no stats are stored, it falls back to rates of 1.0 and 0.3 with no time
     * range.
     */
    private val inviteStats: InviteStats =
        SettingsManager.inviteStatsData.value ?: InviteStats(1.0, 0.3, 0L, 0L)

    /**
     * Position 0 shows the reward list. Any other position shows the rank list.
     */
    private fun selectTab(position: Int) {
        binding.apply {
            if (position == 0) {
                tvMyInvitation.isSelected = true
                tvRecentReward.isSelected = false
                layoutInviteReward.setVisible(true)
                layoutInviteRank.setVisible(false)
            } else {
                tvMyInvitation.isSelected = false
                tvRecentReward.isSelected = true
                layoutInviteReward.setVisible(false)
                layoutInviteRank.setVisible(true)
            }
        }
    }

    /**
     * The when is used as the function body, so the empty else is needed to cover every other
     * view.
     */
    override fun onClick(v: View) = when (v) {
        binding.tvInviteCode -> {
            //复制邀请码到剪切板
            ScreenUtils.copyToClipboard(this, LoginUserManager.inviteCode)
            showToast(R.string.invite_code_copied)
        }
        binding.llReward -> {
            selectTab(0)
        }
        binding.llRank -> {
            selectTab(1)
        }
        binding.llShareCopyLink -> {
            //复制邀请链接到剪切板
            ScreenUtils.copyShareLink(this, ConfigManager.getUrl("share_link") + LoginUserManager.inviteCode)
            showToast(R.string.copy_success)
            // Copying the link is logged as share type "4". Sharing through the system chooser
            // below is logged as "5".
            AnalyticsManager.logShareClick("4")
            AnalyticsManager.logShareType("4")
        }
        binding.llShareMore -> {
            ScreenUtils.shareText(this, ConfigManager.getUrl("share_link") + LoginUserManager.inviteCode)
            AnalyticsManager.logShareClick("5")
            AnalyticsManager.logShareType("5")

        }
        binding.ivCopy -> {
            //复制邀请码到剪切板
            ScreenUtils.copyToClipboard(this, LoginUserManager.inviteCode)
            showToast(R.string.copy_success)
            AnalyticsManager.logCopyInviteCode()
        }
        else -> {
        }
    }

companion object {

        fun start(context: Context) {
            val intent = Intent(context, InviteActivity::class.java)
            context.startActivity(intent)
        }
    }

    class BannerAdapter(var items: List<String>) : AutoScrollView.Adapter {
        override fun getCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun bind(position: Int, view: View) {
            val next = items[position]
            AppLogger.log(this, "next:${next}")
            // mask the name, keeping only a few characters
            val name = next.takeIf { it.length > 2 }?.run {
                "${substring(0, 1)}***${substring(length - 2, length - 1)}"
            } ?: next.takeIf { it.length in 1..2 }?.run {
                "${substring(0, 1)}***"
            } ?: "***"
            val invite = RandomHelper.randomInt(1, 11)
            // Even and odd positions use different amount ranges and ratios, so neighbouring
            // banner items differ.
            val money: Double = if (position % 2 == 0) {
                RandomHelper.randomInt(5, 101).toDouble()
            } else {
                RandomHelper.randomInt(10, 101).toDouble()
            }
            val ratio: Double = if (position % 2 == 0) {
                3.9
            } else {
                3.84
            }
            val total = money * ratio

            // The two leading spaces matter: the ImageSpan below covers the first character of
            // totalStr, so the icon replaces a space and every digit stays visible. For example,
            // money 10 with ratio 3.9 gives "  39.00".
            val totalStr = String.format("  %.2f", total)
            val txt = view.context.getString(R.string.invite_banner_text, name, invite, totalStr)

            val ss = SpannableString(txt)
            // Assumes the formatted banner string contains the name as given. If it doesn't,
            // indexOf returns -1 and the span range is invalid.
            ss.applySpan(
                ForegroundColorSpan(Color.WHITE), txt.indexOf(name),
                txt.indexOf(name) + name.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ss.applySpan(
                ForegroundColorSpan(ScreenUtils.getColor(view, R.color.colorHighlight)),
                txt.indexOf(totalStr), txt.indexOf(totalStr) + totalStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            ss.applySpan(
                StyleSpan(ResourcesCompat.getFont(view.context, R.font.invite_amount)!!.style),
                txt.indexOf(totalStr),
                txt.indexOf(totalStr) + totalStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // the currency icon replaces the first character of the amount
            val drawable = if (LoginUserManager.gender == 0) {
                ContextCompat.getDrawable(view.context, R.drawable.ico_small_pound)
            } else {
                ContextCompat.getDrawable(view.context, R.drawable.ico_small_pound_women)
            }
            drawable?.setBounds(0, 0, ScreenUtils.dpToPx(17), ScreenUtils.dpToPx(17))
            if (drawable != null) {
                // This span is one character wide, starting where totalStr starts, so it lands on
                // the first leading space. It is skipped when the drawable can't be loaded, and
                // the text then shows without the icon.
                ss.applySpan(ImageSpan(drawable), txt.indexOf(totalStr), txt.indexOf(totalStr) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            (view as TextView).text = ss
        }

        override fun createView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.item_invite_banner, parent, false)
        }
    }
}
