/*
 * Shows an incoming call to the callee and sends the answer. initView first checks that a session
 * with role 1 exists and closes the screen otherwise. It then fills in the caller's details and
 * wires refuse and accept; each answers through RtcCallManager and closes the screen. An EventBus
 * post on event 8 also closes it.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.bumptech.glide.Glide
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityRtcInviteBinding
import com.lorrebex.qb.features.rtc.RtcCallManager

/**
 * The callee's invite screen (another user's call, from [RtcCallManager.listenInvites]): the caller, the call's kind
 * and price a minute; refuse or accept go to the server through [RtcCallManager.answer]. It closes when the call ends.
 */
class RtcInviteActivity : BaseActivity<ActivityRtcInviteBinding>() {

    override fun provideViewModel(): BaseViewModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        // With no session, or a session whose role is not 1, there is nothing to answer, so the
        // screen closes before binding anything.
        val call = RtcCallManager.currentSession()?.takeIf { it.role == 1 }
        if (call == null) {
            finish()
            return
        }
        // Observed with this activity as owner, so the subscription ends with the activity.
        EventBus.on<Any?>(8).observe(this) { finish() }
        val peer = call.peer
        Glide.with(this).load(peer.avatar()).placeholder(R.drawable.default_avatar).into(binding.ivAvatar)
        binding.tvName.text = peer.nickname()
        // A null age shows as empty text.
        binding.tvAge.text = peer.age()?.toString().orEmpty()
        binding.ivVip.setVisible(peer.vip())
        binding.ivVerify.setVisible(peer.verifyState() == 1)
        // callType 0 reads as a voice invite; any other value reads as video.
        binding.tvTip.setText(if (call.callType == 0) R.string.rtc_invite_voice else R.string.rtc_invite_video)
        binding.tvPrice.text = getString(R.string.call_price_format, call.price.toString())
        binding.ivRefuse.setOnClickListener {
            // The application context outlives this finishing screen.
            RtcCallManager.answer(applicationContext, false)
            finish()
        }
        binding.llAccept.setOnClickListener {
            RtcCallManager.answer(applicationContext, true)
            finish()
        }
    }

    // As on the waiting screen, back is consumed: the invite is left by refusing, accepting or the call's end.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)

    companion object {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        fun start(context: Context) {
            context.startActivity(Intent(context, RtcInviteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
