/*
 * Shows the summary screen after a video call ends and offers follow, recharge, chat and find
 * actions for the other party. start packs the callee id, a CallState snapshot and flags into
 * intent extras, and every later step reads them back from the intent. initView fills the header
 * from the CallState, starts loads on RtcEndViewModel and binds its events. Those events show the
 * like icon, fill the settlement rows and set the price on the chat button. onClick routes the
 * five clickable views, and a tap on the recharge path registers diamondObserver, which onDestroy
 * removes.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.libs.utils.applyFont
import com.lorrebex.libs.utils.gone
import com.lorrebex.libs.utils.isFastClick
import com.lorrebex.libs.utils.isVip
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRtcVideoEndBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.ChatStarter
import com.lorrebex.qb.features.home.HomeActivity
import com.lorrebex.qb.features.rtc.CallState
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.ActionGuard
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.setAge
import com.lorrebex.qb.setNameStyle
import dialog.ConfirmDialog
import java.util.Locale

/**
 * Implements View.OnClickListener so the click lambdas in initView can funnel every tap through
 * the single onClick dispatcher.
 */
class RtcVideoEndActivity : BaseActivity<ActivityRtcVideoEndBinding>(), View.OnClickListener {
    /**
     * Fills the balance row only for a non-null amount when the logged-in user is a host or an
     * agent; every other case takes the hiding branch.
     */
    private fun setBalance(balance: Float?) {
        if (balance != null && (LoginUserManager.instance.isHost() || LoginUserManager.instance.isAgent())) {
            gone(binding.llBalance, true)
            // Uses the default locale with two decimals and a forced sign, so 3.456 becomes
            // "+3.46".
            binding.tvBalance.text = String.format("+%.2f", balance)
            return
        }
        gone(binding.llBalance, false)
    }

    /**
     * Formats seconds as mm:ss, adding an hh: prefix only from one hour up. For example, 3725
     * gives hour 1, minute 62 % 60 = 2 and second 5, so "01:02:05", while 59 gives "00:59".
     */
    private fun setDuration(duration: Int) {
        val builder = StringBuilder()
        if (duration >= 3600) {
            val hour = duration / 60 / 60
            builder.append((if (hour > 9) hour.toString() else "0$hour") + ":")
        }
        // The modulo keeps minutes in 0..59 once hours are split off; below one hour it has no
        // effect.
        val minute = duration / 60 % 60
        builder.append((if (minute > 9) minute.toString() else "0$minute") + ":")
        val second = duration % 60
        builder.append(if (second > 9) second.toString() else "0$second")
        binding.tvDuration.text = builder.toString()
        gone(binding.llDuration, true)
    }

    private fun setIntimacy(intimacy: Float?) {
        // A missing "from" extra counts as "speed_call", the same default the other reads of this
        // extra use.
        val from = intent.getStringExtra("from") ?: "speed_call"
        // Intimacy is hidden for speed calls even when the settlement carries a value.
        if (intimacy == null || from == "speed_call") {
            gone(binding.llIntimacy, false)
        } else {
            gone(binding.llIntimacy, true)
            binding.tvIntimacy.text = String.format("+%.2f", intimacy)
        }
    }

    /**
     * Pushes the initial followed state into likeState and shows the icon; the observer then swaps
     * the liked and unliked drawables whenever likeState changes.
     */
    private fun setIntimacyVisible(show: Boolean) {
        viewModel.likeState().value = show
        gone(binding.ivLike, true)
        viewModel.likeState().observe(this) {
            if (it) {
                binding.ivLike.setImageResource(R.drawable.ic_liked)
            } else {
                binding.ivLike.setImageResource(R.drawable.ic_like)
            }
        }
    }

    private fun setXp(xp: Float) {
        gone(binding.llXp, true)
        // Truncates rather than rounds, so 12.7 shows as "+12".
        binding.tvXp.text = String.format("+%d", xp.toInt())
    }

    override fun initView(savedInstanceState: Bundle?) {
        val id = intent.getIntExtra("id", 0)
        // Without a valid callee id nothing is bound or loaded, and the screen stays as inflated.
        if (id == 0) return
        // A missing or wrong-typed CallState closes the screen, because the header cannot be drawn
        // without it.
        val state = intent.getSerializableExtra("data") as? CallState ?: run {
            finish()
            return
        }
        Glide.with(this).load(state.avatar())
            .transform(transform.BackgroundTransformation())
            .placeholder(R.drawable.avatar_placeholder)
            .into(binding.ivBigAvatar)
        Glide.with(this).load(state.avatar()).circleCrop()
            .placeholder(R.drawable.avatar_placeholder)
            .into(binding.ivAvatar)
        applyFont(binding.tvName)
        applyFont(binding.tvDiamond)
        // Keeps the diamond count live for as long as this activity is started, and prints it with
        // Locale.ROOT so the digits stay ASCII.
        WalletManager.instance.diamondLiveData().observe(this) {
            binding.tvDiamond.text = String.format(Locale.ROOT, "%d", it.toInt())
        }
        binding.tvName.text = state.nickname()
        binding.tvAge.setAge(state.age())
        binding.tvName.setNameStyle(state.vipLevel(), state.nameStyle(), highlight = true)
        gone(binding.ivVip, isVip(state.vipLevel()))
        // The "flag" extra, the fall argument of start, switches the screen between the recharge
        // variant and the plain chat variant. The title, the chat button text and the tvChat
        // action all follow it.
        binding.tvTitle.text = if (intent.getBooleanExtra("flag", false)) {
            getString(R.string.call_end_title_recharge)
        } else {
            getString(R.string.call_end_title)
        }
        binding.tvTip.text = if (LoginUserManager.instance.gender2 == 0) {
            getString(R.string.call_end_tip)
        } else {
            getString(R.string.call_end_tip_alt)
        }
        binding.tvChat.text = if (intent.getBooleanExtra("flag", false)) {
            getString(R.string.recharge_and_call)
        } else {
            getString(R.string.call_end_chat)
        }
        binding.ivAvatar.setOnClickListener { if (!isFastClick()) onClick(binding.ivAvatar) }
        binding.ivLike.setOnClickListener { if (!isFastClick()) onClick(binding.ivLike) }
        binding.tvDiamond.setOnClickListener { if (!isFastClick()) onClick(binding.tvDiamond) }
        binding.tvChat.setOnClickListener { if (!isFastClick()) onClick(binding.tvChat) }
        binding.tvFind.setOnClickListener { if (!isFastClick()) onClick(binding.tvFind) }
        // The like icon appears as liked only if the callee is followed and there is no block in
        // either direction.
        viewModel.callInfoEvent().observe(this) {
            setIntimacyVisible(it.isFollowed()
                    && !BlockDataSource.isBlocked(id.toString())
                    && !BlockDataSource.isBlockedBy(id.toString()))
        }
        viewModel.endResultEvent().observe(this) {
            // A gender2 of 0 reads hostSettlement and any other value reads userSettlement. Both
            // branches pass null to setBalance, so the balance row is hidden here.
            if (LoginUserManager.instance.gender2 == 0) {
                setDuration(it.hostSettlement().duration())
                setBalance(null)
                setIntimacy(it.hostSettlement().intimacy())
                setXp(it.hostSettlement().xp())
            } else {
                setDuration(it.userSettlement().duration())
                setBalance(null)
                setIntimacy(it.userSettlement().intimacy())
                setXp(it.userSettlement().xp())
            }
        }
        viewModel.loadCall(id)
        // The profile load and the price label are needed only in the recharge variant. Once
        // endInfoEvent arrives, the label replaces the plain recharge text set above.
        if (intent.getBooleanExtra("flag", false)) {
            viewModel.loadProfile(id)
            viewModel.endInfoEvent().observe(this) {
                binding.tvChat.text = getString(R.string.recharge_and_call_price, it.threshold()!!.value()!!.toInt())
            }
        }
        // Passes 0 ms when gender2 is 0 and 1000 ms otherwise to loadTarget, along with the
        // channel and type extras.
        val delay = if (LoginUserManager.instance.gender2 == 0) 0L else 1000L
        viewModel.loadTarget(
            intent.getStringExtra("targetId") ?:"", intent.getIntExtra("type", 0),delay)
        val from = intent.getStringExtra("from") ?: "speed_call"
        // Reports "1" for speed calls and "2" for any other source; the chat action report uses
        // the same mapping.
        AnalyticsManager.reportEndPageShow(if (from == "speed_call") "1" else "2")
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    private val viewModel: RtcEndViewModel by viewModels()

    companion object {
        // Every parameter becomes an intent extra, and the activity reads these keys back many
        // times, so the key strings here and in the reads must match.
        fun start(
            context: Context,
            id: Int,
            targetInfo: CallState,
            fall: Boolean,
            rtcFrom: String,
            channel: String,
            type: Int
        ) {
            val intent = Intent(context, RtcVideoEndActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("data", targetInfo)
            intent.putExtra("flag", fall)
            intent.putExtra("from", rtcFrom)
            intent.putExtra("targetId", channel)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.ivAvatar) {
            val id = intent.getIntExtra("id", 0)
            if (id == 0) return
            UserProfileActivity.start(this, 34, uid = id)
        } else if (v == binding.ivLike) {
            // A true result from checkAllowed stops the like before any id or state checks.
            if (ActionGuard.instance.checkAllowed()) return
            val id = intent.getIntExtra("id", 0)
            if (id == 0) return
            val state = intent.getSerializableExtra("data") as? CallState ?: run {
                finish()
                return
            }
            // Shared by the direct path and the unblock-dialog path. It toasts the likeUser result
            // and reports the follow only on success.
            val doLike = {
                val result = viewModel.likeUser(id)
                ToastUtils.show(this, if (result) R.string.follow_success else R.string.follow_failed)
                if (result) {
                    AnalyticsManager.reportFollow("6", "", id.toString(), "2")
                }
            }
            when {
                // Being blocked by the callee is checked first, so it wins even when the user has
                // also blocked the callee.
                BlockDataSource.isBlockedBy(id.toString()) -> {
                    ToastUtils.show(this, R.string.blocked_by_user)
                }
                BlockDataSource.isBlocked(id.toString()) -> {
                    // The dialog cannot be dismissed by tapping outside or by back, so the user
                    // must choose. Unblock clears the local block and then likes, and cancel does
                    // nothing.
                    ConfirmDialog(this).apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        setMessage(getString(R.string.unblock_user_message, state.nickname()))
                        setPositiveButton(R.string.unblock) {
                            BlockDataSource.setBlocked(id, false)
                            doLike()
                        }
                        setNegativeButton(R.string.cancel) {}
                    }.show()
                }
                else -> {
                    doLike()
                }
            }
        } else if (v == binding.tvDiamond) {
            val id = intent.getIntExtra("id", 0)
            // Opens recharge even when the id extra is missing; in that case the id string is "0".
            PayInManager.instance.openRecharge(this, 59, id.toString())
        } else if (v == binding.tvChat) {
            AnalyticsManager.reportChatClick()
            val id = intent.getIntExtra("id", 0)
            if (id == 0) return
            val from = intent.getStringExtra("from") ?: "speed_call"
            // In the recharge variant, diamondObserver watches the balance so the call can restart
            // after payment. observeForever is used because this activity is covered by the
            // recharge screen while the payment happens.
            if (intent.getBooleanExtra("flag", false)) {
                PayInManager.instance.openRecharge(this, 58, id.toString())
                // Removing first prevents a second registration when the button is tapped more
                // than once.
                WalletManager.instance.diamondLiveData().removeObserver(diamondObserver)
                WalletManager.instance.diamondLiveData().observeForever(diamondObserver)
                AnalyticsManager.reportChatAction(if (from == "speed_call") "1" else "2", "2")
            } else {
                // The screen closes only from the callback that ChatStarter invokes.
                ChatStarter.startChat(this, id.toString(), "13046", false) {
                    finish()
                }
                AnalyticsManager.reportChatAction(if (from == "speed_call") "1" else "2", "1")
            }
        } else if (v == binding.tvFind) {
            val from = intent.getStringExtra("from") ?: "speed_call"
            // Both branches report the click, open HomeActivity with a page bundle and finish.
            // They differ only in the find source and in the bundle contents.
            if (from == "speed_call") {
                AnalyticsManager.reportFindClick()
                AnalyticsManager.reportFindSource("1")
                val bundle = Bundle().apply {
                    putInt("page", 3)
                    putInt("tab", 9)
                    putBoolean("flag", LoginUserManager.instance.gender2 == 0)
                }
                HomeActivity.start(this, bundle)
                finish()
            } else {
                AnalyticsManager.reportFindClick()
                AnalyticsManager.reportFindSource("2")
                val bundle = Bundle().apply {
                    putInt("page", 1)
                    putBoolean("flag", true)
                }
                HomeActivity.start(this, bundle)
                finish()
            }
        }
    }

    // Starts the call again once the balance reaches the call price.
    var diamondObserver = Observer<Float> {
        // A missing endInfoEvent or threshold leaves the observer idle. With a threshold of 60, a
        // balance of 59 does nothing and a balance of 60 places the call.
        val min = viewModel.endInfoEvent().value?.threshold()?.value()
        if (min != null && it >= min) {
            val id = intent.getIntExtra("id", 0)
            // The screen closes only when startCall reports success, so a failed attempt leaves it
            // open and the observer stays registered.
            RtcCallManager.instance.startCall(this, id,
                1, "chat_call", "13046".toInt()) { success ->
                if (success) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer was added with observeForever, so it is not tied to this lifecycle. Without
        // this removal it would outlive the activity and could start calls from a destroyed
        // screen.
        WalletManager.instance.diamondLiveData().removeObserver(diamondObserver)
    }
}
