package com.lorrebex.qb.features.home.match.speed_dating

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.Presenter
import com.lorrebex.libs.utils.VipUtils
import com.lorrebex.libs.utils.applyGoToVipPageOnClick
import com.lorrebex.libs.utils.isFastClick
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.applyTextAndIconForVip
import com.lorrebex.qb.applyTextWithAnonymous
import com.lorrebex.qb.databinding.ActivitySpeedDatingEndBinding
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.MatchInfo
import com.lorrebex.qb.manager.GemsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.TrackingManager
import com.video.andr.R

class SpeedDatingEndActivity : BaseActivity<ActivitySpeedDatingEndBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    override fun getLayoutId(): Int = DEFAULT_INDEX

    override fun initView(savedInstanceState: Bundle?) {

        // A missing or non-MatchInfo "data" extra closes the screen before any view is bound.
        val data: MatchInfo =
            intent.getSerializableExtra("data") as? MatchInfo ?: return finish()

        Glide.with(this).load(data.avatar)
            .f()
            .p(R.drawable.icon_avatar_nonymous)
            .into(binding.ivAvatar)

        binding.tvName.applyGoToVipPageOnClick()
        binding.tvDiamond.applyGoToVipPageOnClick()

        GemsManager.diamondCount.observe(this) {
            binding.tvDiamond.text = "${it.toInt()}"
        }

        binding.tvName.text = data.nickname
        binding.tvAge.applyTextWithAnonymous(data.age)
        binding.tvName.applyTextAndIconForVip(
            data.vipLevel, data.vipType, false, true
        )
        binding.ivVip.setVisible(VipUtils.isVip(data.vipLevel))

        binding.tvTitle.text = if (intent.getBooleanExtra("flag", false))
            getString(R.string.speed_dating_end_no_money) else
            getString(R.string.speed_dating_end_normal)

        binding.tvTip.text =
            if (LoginUserManager.getGender() == 0) getString(R.string.speed_dating_end_male_tip) else getString(
                R.string.speed_dating_end_female_tip
            )

        binding.tvChat.text = if (intent.getBooleanExtra("flag", false))
            getString(R.string.get_more_gems) else
            getString(R.string.speed_dating_end_continue_to_chat)

        // 防止快速重复点击
        listOf(binding.tvDiamond, binding.tvChat, binding.tvFind).forEach {
            // Clicks are routed through onClick only when isFastClick() returns false, dropping
            // rapid repeats on these three views.
            it.setOnClickListener { _ -> if (!isFastClick()) onClick(it) }
        }
    }

    override val isImmersiveEnabled: Boolean
        get() = true
    override val presenter: Presenter?
        get() = null

    override fun onClick(v: View) {
        if (v == binding.tvChat) {
            // 点击事件打点
            val event = TrackingManager.instance.getRecord()
            event.setEventName(
                String(Base64.decode("YzAwMF9xdWlja3ZpZGVvX2VuZF9jb250aW51ZQ==".toByteArray(), 0))
            )
            // Gender is reported shifted by one, so a gender of 0 is sent as "1".
            event.setEventValue((LoginUserManager.getGender() + 1).toString())
            TrackingManager.report(event)

            // An "id" of 0 is treated as absent, so the click stops here after the tracking event
            // has already been reported.
            val chatTargetId = intent.getIntExtra("id", 0)
            if (chatTargetId == 0) return

            // The "flag" extra switches this button between opening payment and starting a chat,
            // matching the title and button text set in initView.
            if (intent.getBooleanExtra("flag", false)) {
                PayInManager.openPay(this, 0)
            } else {
                // This activity finishes only through the callback once the chat start completes,
                // so it stays open if that never fires.
                ChatStarter.start(this, chatTargetId.toString(), "1", canChatUser = false) {
                    finish()
                }
            }
        } else if (v == binding.tvFind) {
            // 点击事件打点
            val event = TrackingManager.instance.getRecord()
            event.setEventName(
                String(Base64.decode("YzAwMF9xdWlja3ZpZGVvX2VuZF9maW5kb3RoZXJz".toByteArray(), 0))
            )
            event.setEventValue((LoginUserManager.getGender() + 1).toString())
            TrackingManager.report(event)

            val bundle = Bundle()
            bundle.putInt("page", 3)
            bundle.putInt("tab", 9)
            bundle.putBoolean("flag", true)
            // HomeActivity receives page 3, tab 9 and flag true in its extras, and this screen
            // finishes after starting it.
            val it = Intent(this, HomeActivity::class.java)
            it.putExtras(bundle)
            startActivity(it)
            finish()
        } else if (v == binding.tvDiamond) {
            PayInManager.openPay(this, 0)
        }
    }

}
