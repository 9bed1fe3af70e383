/*
 * Shows the end-of-session card for a speed-dating partner passed in as a CallState extra, then
 * lets the user chat, recharge or go back to finding others. initView binds the avatar, name, age,
 * VIP marks and the wallet's diamond count. It uses the boolean "flag" extra to choose both the
 * title and the chat button label, and onClick reads the same flag to decide whether that button
 * opens recharge or a chat. The int "id" extra is the target for both chat and recharge.
 */
package com.lorrebex.qb.features.home.match.speed_dating

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.utils.isFastClick
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.applyVipName
import com.lorrebex.qb.setAge
import com.lorrebex.qb.databinding.ActivitySpeedDatingEndBinding
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.CallState
import com.lorrebex.qb.features.rtc.ui.diamondLiveData
import com.lorrebex.qb.features.rtc.ui.startChat
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.R

class SpeedDatingEndActivity : BaseActivity<ActivitySpeedDatingEndBinding>(), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    fun getLayoutId(): Int = DEFAULT_INDEX

    override fun initView(savedInstanceState: Bundle?) {

        // A missing or non-CallState "data" extra closes the screen before any view is bound.
        val data: CallState =
            intent.getSerializableExtra("data") as? CallState ?: return finish()

        Glide.with(this).load(data.avatar)
            .circleCrop()
            .placeholder(R.drawable.icon_avatar_nonymous)
            .into(binding.ivAvatar)

        binding.tvName.setOnClickListener { VipNavigator.openVip(this, "speed_dating_end") }
        // This VIP listener on tvDiamond is replaced by the loop at the end of initView, so in
        // practice taps on tvDiamond reach onClick and open recharge.
        binding.tvDiamond.setOnClickListener { VipNavigator.openVip(this, "speed_dating_end") }

        // The observer is bound to this activity's lifecycle, and the value goes through toInt
        // before it is shown.
        WalletManager.instance.diamondLiveData().observe(this) {
            binding.tvDiamond.text = "${it.toInt()}"
        }

        binding.tvName.text = data.nickname
        binding.tvAge.setAge(data.age)
        binding.tvName.applyVipName(data.vipLevel, data.nameStyle, true)
        binding.ivVip.setVisible(data.vip)

        // A true "flag" picks the out-of-money title here, the get-more-gems label for tvChat
        // below, and the recharge path in onClick.
        binding.tvTitle.text = if (intent.getBooleanExtra("flag", false))
            getString(R.string.speed_dating_end_no_money) else
            getString(R.string.speed_dating_end_normal)

        // Only a gender of 0 gets the male tip; any other value gets the female tip.
        binding.tvTip.text =
            if (LoginUserManager.gender == 0) getString(R.string.speed_dating_end_male_tip) else getString(
                R.string.speed_dating_end_female_tip
            )

        binding.tvChat.text = if (intent.getBooleanExtra("flag", false))
            getString(R.string.get_more_gems) else
            getString(R.string.speed_dating_end_continue_to_chat)

        // 防止快速重复点击
        listOf(binding.tvDiamond, binding.tvChat, binding.tvFind).forEach {
            // The inner lambda ignores its own parameter and passes the outer list element, so
            // onClick receives the same view that was tapped.
            it.setOnClickListener { _ -> if (!isFastClick()) onClick(it) }
        }
    }

    val isImmersiveEnabled: Boolean
        get() = true

    override fun onClick(v: View) {
        if (v == binding.tvChat) {
            // 点击事件打点
            // Gender is reported shifted by one, so a gender of 0 is sent as "1".
            AnalyticsManager.event(
                String(Base64.decode("YzAwMF9xdWlja3ZpZGVvX2VuZF9jb250aW51ZQ==".toByteArray(), 0)),
                (LoginUserManager.gender + 1).toString()
            )

            // An id of 0 is the default for an absent extra, so the tap does nothing more; the
            // analytics event above has already been sent by then.
            val chatTargetId = intent.getIntExtra("id", 0)
            if (chatTargetId == 0) return

            if (intent.getBooleanExtra("flag", false)) {
                PayInManager.instance.openRecharge(this, 0, chatTargetId.toString())
            } else {
                // This screen finishes only from the callback passed to startChat, not right after
                // the call.
                ChatStarter.startChat(this, chatTargetId.toString(), "1", false) {
                    finish()
                }
            }
        } else if (v == binding.tvFind) {
            // 点击事件打点
            AnalyticsManager.event(
                String(Base64.decode("YzAwMF9xdWlja3ZpZGVvX2VuZF9maW5kb3RoZXJz".toByteArray(), 0)),
                (LoginUserManager.gender + 1).toString()
            )

            val bundle = Bundle()
            bundle.putInt("page", 3)
            bundle.putInt("tab", 9)
            bundle.putBoolean("flag", true)
            // HomeActivity is opened with page 3, tab 9 and flag true, and this screen finishes so
            // it is not left behind it.
            val it = Intent(this, HomeActivity::class.java)
            it.putExtras(bundle)
            startActivity(it)
            finish()
        } else if (v == binding.tvDiamond) {
            // Unlike tvChat, there is no zero-id guard here, so an absent id is passed on as "0".
            PayInManager.instance.openRecharge(this, 0, intent.getIntExtra("id", 0).toString())
        }
    }

}
