/*
 * Shared base for call screens that shows the diamond balance, plays and lists gifts, and routes
 * leaving the call through a permission check. Subclasses pass in their views through bindDiamond
 * and bindGiftViews, which must run before updateGiftIcon, updateDiamonds or showGift touch those
 * lateinit views. Gifts from the peer arrive through the RtmManager listener registered in
 * onCreate, are filtered to the current peer and posted to the main thread. Gifts the user sends
 * come back as a result from SendGiftActivity in onActivityResult. Call state reaches the page
 * through RtcCallManager observers and EventBus channels, and mainHandler with hideGiftRunnable
 * controls when the gift overlay auto-hides.
 */
package com.lorrebex.qb.features.rtc.ui

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.utils.ActivityUtils
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.libs.utils.isFastClick
import com.lorrebex.libs.utils.roundCorners
import com.lorrebex.libs.utils.visible
import com.lorrebex.qb.R
import com.lorrebex.qb.features.rtc.CallEndEvent
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcException
import com.lorrebex.qb.features.rtc.gift.SendGiftActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.ChatConfigManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.widget.ClickableRecyclerView
import com.lorrebex.qb.widget.GiftShowView
import com.lorrebex.qb.widget.SvgaView
import com.lorrebex.rtm.RtmManager
import com.lorrebex.rtm.message.bean.custom.CustomMessage
import com.lorrebex.rtm.message.bean.custom.SendGift
import dialog.ConfirmDialog
import listener.MessageListener
import logging.AppLogger
import model.ChatMessage
import message.MessageItem
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 音视频通话页面的公共基类，统一处理礼物、钻石余额与离开通话的逻辑。
 */
abstract class RtcCommonActivity<T : ViewBinding> : BaseActivity<T>(), MessageListener {
    /**
     * Main-looper handler that moves incoming message handling onto the UI thread and schedules
     * the gift overlay's auto-hide.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Backed by PrefBoolean with default true; the first tap on the gift button sets it to false,
     * after which updateGiftIcon shows the plain icon without the tip animation.
     */
    private var giftTip: Boolean by PrefBoolean.create("UlRDX0dJRlRfVElQ", true)
    /**
     * Held so showLeaveDialog can dismiss an earlier dialog before building a new one.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Turns raw chat messages into custom ones and drops any for which CustomMessage.of returns
     * null; the same instance is added in onCreate and removed in onDestroy.
     */
    private val imListener: (ChatMessage) -> Unit = { m -> CustomMessage.of(m)?.let { onMessage(it) } }

    private lateinit var llDiamond: LinearLayout
    private lateinit var ivDiamond: ImageView
    private lateinit var tvDiamond: TextView
    /**
     * Pulses the diamond container between translucent black and pink-red while the balance is
     * low; the update listener writes to llDiamond, so it must only start after bindDiamond.
     */
    private val diamondAnimator: ValueAnimator =
        ValueAnimator
            .ofObject(
            ArgbEvaluator(),
            Color.parseColor("#66000000"),
            Color.parseColor("#FFE73A62"),
        ).apply {
            // 800 ms per direction with REVERSE and INFINITE gives a 1.6 s there-and-back pulse
            // that runs until cancel.
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                llDiamond.setBackgroundColor(it.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                // Cancel leaves the last animated colour in place, so the base translucent black
                // is restored here.
                override fun onAnimationCancel(animation: Animator) {
                    llDiamond.setBackgroundColor(Color.parseColor("#66000000"))
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

    private lateinit var ivGift: ImageView
    private lateinit var svgaGiftTip: SvgaView
    private lateinit var recyclerView: ClickableRecyclerView
    private lateinit var giftShowView: GiftShowView

    // ========== Gift Message Adapter ==========
    private val adapter: GiftMessageAdapter by lazy { 
        GiftMessageAdapter(
            LoginUserManager.currentUser(),
            RtcCallManager.peer().userInfo(),
            RtcCallManager.peer().avatar()
        )
    }

    /**
     * Bind diamond (钻石) views
     * @param llDiamond 钻石动画容器
     * @param ivDiamond 钻石图标
     * @param tvDiamond 钻石余额文字
     */
    fun bindDiamond(llDiamond: LinearLayout, ivDiamond: ImageView, tvDiamond: TextView) {
        this.llDiamond = llDiamond
        llDiamond.roundCorners(20f)
        llDiamond.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            AppLogger.log("RTC", "点击了左下角钻石")
            AnalyticsManager.trackDiamondClick()
            // Recharge code depends on the call: rtcType 2 gives 56 whatever the callType;
            // otherwise callType 0 gives 7 and any other gives 8.
            val code = if (RtcCallManager.currentCall().rtcType == 2) {
                56
            } else {
                if (RtcCallManager.currentCall().callType == 0) 7 else 8
            }
            PayInManager.openRecharge(
                this,
                code,
                RtcCallManager.peer().uid().toString()
            )
        }
        this.ivDiamond = ivDiamond
        this.tvDiamond = tvDiamond
        // Ignores the emitted value and reads WalletManager.balance() again, truncated to Int;
        // Locale.ROOT keeps the digits ASCII.
        WalletManager.balanceData().observe(this) {
            tvDiamond.text = String.format(Locale.ROOT, "%d", WalletManager.balance().toInt())
        }
    }

    /**
     * Bind gift views
     * @param ivGift 礼物入口按钮
     * @param svgaGiftTip 礼物引导提示动画
     * @param recyclerView 礼物消息列表
     * @param giftShowView 全屏礼物动画容器
     */
    fun bindGiftViews(
        ivGift: ImageView,
        svgaGiftTip: SvgaView,
        recyclerView: ClickableRecyclerView,
        giftShowView: GiftShowView
    ) {
        this.ivGift = ivGift
        // Tapping clears the tip for good, then opens SendGiftActivity with REQ_NEXT_GIFT so the
        // outcome returns to onActivityResult.
        ivGift.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            giftTip = false
            hideGiftTip()
            this.ivGift.setImageResource(R.drawable.gift)
            try {
                // callType 0 maps to "1" and "rtc_voice"; any other value maps to "2" and
                // "rtc_video".
                val chatType = if (RtcCallManager.currentCall().callType == 0) "1" else "2"
                com.lorrebex.qb.manager.AnalyticsManager.trackGiftEntry(chatType)
                val mode = if (RtcCallManager.currentCall().callType == 0) "rtc_voice" else "rtc_video"
                SendGiftActivity.start(
                    this, REQ_NEXT_GIFT,
                    RtcCallManager.peer().uid().toString(),
                    RtcCallManager.peer().gender(),
                    RtcCallManager.peer().avatar() ?: "",
                    mode
                )
            } catch (e: Exception) {
            }
        }
        this.svgaGiftTip = svgaGiftTip
        this.recyclerView = recyclerView
        this.giftShowView = giftShowView
        giftShowView.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            hideGiftShow()
        }
        recyclerView.adapter = adapter
        // Vertical with reverseLayout puts position 0 at the bottom edge, the position
        // addGiftMessage scrolls to after each insert.
        val layoutManager = object : LinearLayoutManager(this) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.reverseLayout = true
        recyclerView.layoutManager = layoutManager

        // Replaying a listed gift loops it (playOnce false), so no 3 s timer is set; the cast
        // assumes list items carry SendGift content, as every message added in this class does.
        adapter.setOnGiftClick {
            val giftMessage = it.content() as SendGift
            showGift(giftMessage.getGiftId(), giftMessage.getGiftNum(), it.isSelf(), false)
        }
        // Each tick of the call duration makes the adapter refresh its time display.
        RtcCallManager.currentCall().duration().observe(this) {
            adapter.refreshTime()
        }
    }

    /**
     * Called when the call state becomes 1
     */
    abstract fun onCallConnecting()

    /**
     * Called when the call state becomes 2
     */
    abstract fun onCallHangUp()

    /**
     * Called before the page closes when leaving with isExit = true
     */
    abstract fun onCallCancelled()

    /**
     * Whether low balance tip is enabled
     */
    open fun isLowBalanceTipEnabled(): Boolean = true

    /**
     * Update gift icon based on gift tip visibility
     */
    open fun updateGiftIcon() {
        // The tip animation loops without end (-1) until hideGiftTip stops it.
        if (giftTip) {
            ivGift.setImageResource(R.drawable.gift_tip)
            svgaGiftTip.visible(true)
            svgaGiftTip.setLoops(-1)
            svgaGiftTip.playRaw(R.raw.gift_task)
        } else {
            ivGift.setImageResource(R.drawable.gift)
        }
    }

    /**
     * Update diamonds
     * @param anim 是否开启背景闪烁动画
     */
    private fun updateDiamonds(anim: Boolean) {
        // Driven by RtcCallManager.lowBalance: true starts the pulse, false cancels it, which
        // resets the colour through the cancel listener.
        tvDiamond.text = String.format(Locale.ROOT, "%d", WalletManager.balance().toInt())
        if (anim) {
            diamondAnimator.start()
        } else {
            diamondAnimator.cancel()
        }
    }

    /**
     * Exit or show confirm dialog
     */
    fun exitOrConfirm(isExit: Boolean) {
        // With the permission granted the page closes at once, running onCallCancelled first when
        // isExit is true; otherwise the user is sent to grant it.
        if (ActivityUtils.hasPermission(this)) {
            RtcCallManager.leaveCallPage()
            if (isExit) {
                onCallCancelled()
            }
            finish()
            return
        }
        showLeaveDialog(isExit)
    }

    private fun showLeaveDialog(isExit: Boolean) {
        // The dialog cannot be dismissed by touch or back, so only its buttons close it; the
        // positive button picks the launcher by isExit so the same leave path runs on return.
        confirmDialog?.dismiss()
        confirmDialog = ConfirmDialog(this).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setTitleText(getString(R.string.rtc_hang_up_desc))
            setMessageText(getString(R.string.rtc_hang_up_policy_desc))
            setMessageColor(resources.getColor(R.color.access_bg))
            setPositiveButton(R.string.access_enter_confirm) {
                val intent = ActivityUtils.permissionSettingsIntent(this@RtcCommonActivity)
                if (isExit) leaveAndEndLauncher.launch(intent) else leaveLauncher.launch(intent)
            }
            setNegativeButton(R.string.access_enter_cancel)
        }
        confirmDialog?.show()
    }

    /**
     * Registered as property initializers, before the activity starts, as
     * registerForActivityResult requires; if the permission is still missing on return, the page
     * stays open.
     */
    private val leaveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ActivityUtils.hasPermission(this)) {
            RtcCallManager.leaveCallPage()
            finish()
        }
    }

    private val leaveAndEndLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (ActivityUtils.hasPermission(this)) {
            RtcCallManager.leaveCallPage()
            onCallCancelled()
            finish()
        }
    }

    /**
     * Total shown is unit price times count converted for display, e.g. price 10 and sum 3 pass 30
     * to toDisplayPrice. Loops are 1 when playOnce and -1 otherwise; only a one-shot, non-looping
     * gift gets the 3 s timer, and removing the old callback first restarts that window for each
     * new gift.
     */
    private fun showGift(giftId: Int, sum: Int, isMine: Boolean, playOnce: Boolean) {
        val price = GiftRepository.price(giftId)
        val gift = GiftRepository.gift(giftId)
        val allPrice = ChatConfigManager.toDisplayPrice(price * sum)
        giftShowView.getAnim().setOnFinish { hideGiftShow() }
        giftShowView.getAnim().setLoops(if (playOnce) 1 else -1)
        giftShowView.show(allPrice, sum, giftId, isMine)
        giftShowView.visible(true)
        if (playOnce && !gift.isLoopAnimation()) {
            mainHandler.removeCallbacks(hideGiftRunnable)
            mainHandler.postDelayed(hideGiftRunnable, 3000)
        }
    }

    private fun addGiftMessage(message: CustomMessage) {
        adapter.addMessage(message)
        recyclerView.scrollToPosition(0)
    }

    /**
     * Kept as a field so the same instance can be removed from mainHandler.
     */
    private val hideGiftRunnable = Runnable {
        hideGiftShow()
    }

    /**
     * Clears any pending timer so a stale hide cannot fire after a manual close.
     */
    private fun hideGiftShow() {
        mainHandler.removeCallbacks(hideGiftRunnable)
        giftShowView.visible(false)
    }

    private fun hideGiftTip() {
        svgaGiftTip.stopPlay()
        svgaGiftTip.visible(false)
    }

    override fun onMessageList(list: List<ChatMessage>) {
        // Not used in RTC
    }

    /**
     * Only the current peer's messages pass, comparing the uid as a string to senderId; of those,
     * only customType 1 with SendGift content is played once, marked as not the user's, and
     * listed.
     */
    override fun onMessage(message: MessageItem) {
        if (RtcCallManager.peer().uid().toString() != message.senderId()) return
        mainHandler.post {
            if (message is CustomMessage) {
                val subtype = message.customType()
                if (subtype == 1 && message.content() is SendGift) {
                    val gift = message.content() as SendGift
                    showGift(gift.getGiftId(), gift.getGiftNum(), false, true)
                    addGiftMessage(message)
                }
            }
        }
    }

    fun allowSwipeBack(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // Applies the current state once, then channel 7 delivers later changes with the same
        // mapping: 1 connecting, 2 hang-up, 3 gift icon; other values are ignored.
        when (RtcCallManager.currentCall().state) {
            1 -> {
                onCallConnecting()
            }
            2 -> {
                onCallHangUp()
            }
            3 -> {
                updateGiftIcon()
            }
        }
        // Channel 8 closes the page on call end, and value 2 on channel 1 leaves without
        // cancelling, but only while a call is active.
        EventBus.channel<Int>(7).observe(this) {
            when (it) {
                1 -> {
                    onCallConnecting()
                }
                2 -> {
                    onCallHangUp()
                }
                3 -> {
                    updateGiftIcon()
                }
            }
        }
        EventBus.channel<CallEndEvent>(8).observe(this) {
            finish()
        }
        EventBus.channel<Int>(1).observe(this) {
            if (it == 2) {
                if (RtcCallManager.isInCall()) exitOrConfirm(false)
            }
        }
        RtcCallManager.lowBalance().observe(this) {
            updateDiamonds(it)
        }
        // A uid of 0 skips loading the peer config.
        if (RtcCallManager.peer().uid() != 0) {
            lifecycleScope.launch {
                ChatConfigManager.loadPeerConfig(RtcCallManager.peer().uid())
            }
        }
        // Checks the launching intent; onNewIntent repeats the check for intents delivered to this
        // instance.
        checkLowBalance(intent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through the permission-checked leave path and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOrConfirm(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkLowBalance(intent)
    }

    /**
     * Needs call info and the "flag" extra set to true, and the subclass must allow it; code is 56
     * for rtcType 2, else 9 for callType 0 and 10 otherwise.
     */
    private fun checkLowBalance(intent: Intent) {
        val state = RtcCallManager.callInfo() ?: return
        if (intent.getBooleanExtra("flag", false) && isLowBalanceTipEnabled()) {
            AppLogger.log("RTC", "没钱提醒")
            val code = if (state.rtcType == 2) {
                56
            } else {
                if (state.callType == 0) 9 else 10
            }
            PayInManager.openRecharge(this, code, RtcCallManager.peer().uid().toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 200 with data is handled; the inner "result_code" 200 means sent and 201
        // leads to recharge with 22 for callType 0, else 21. Missing extras default to gift 1 and
        // count 1, and the effect plays only if the gift has one.
        if (requestCode == REQ_NEXT_GIFT && resultCode == 200 && data != null) {
            when (data.getIntExtra("result_code", 0)) {
                200 -> {
                    val giftId = data.getIntExtra("gift_id", 1)
                    val sum = data.getIntExtra("gift_sum", 1)
                    val messageId = data.getStringExtra("gift_message_id")
                    if (GiftRepository.hasEffect(giftId)) {
                        showGift(giftId, sum, true, true)
                    }
                    val giftMessage = SendGift().apply {
                        setGiftId(giftId)
                        setGiftNum(sum)
                    }
                    // The locally built message carries the gift both as JSON payload and as body,
                    // and a missing id becomes "".
                    val message = CustomMessage().apply {
                        setMsgId(messageId ?: "")
                        setSelf(true)
                        setPayload(GsonHolder.gson.toJson(giftMessage).toByteArray())
                        setBody(giftMessage)
                    }
                    addGiftMessage(message)
                }
                201 -> {
                    AppLogger.log("RTC", "购买礼物提醒")
                    val code = if (RtcCallManager.currentCall().callType == 0) 22 else 21
                    PayInManager.openRecharge(this, code, RtcCallManager.peer().uid().toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An RtcException from base creation clears the call and finishes, returning before
        // onCallPageCreated and listener registration.
        try {
            super.onCreate(savedInstanceState)
        } catch (e: RtcException) {
            RtcCallManager.clearCall()
            finish()
            return
        }
        RtcCallManager.onCallPageCreated()
        RtmManager.addMessageListener(imListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        diamondAnimator.cancel()
        RtmManager.removeMessageListener(imListener)
        // The isInitialized checks skip views a subclass never bound.
        if (::giftShowView.isInitialized) {
            hideGiftShow()
        }
        if (::svgaGiftTip.isInitialized) {
            hideGiftTip()
        }
    }

    companion object {
        /**
         * Request code that marks the SendGiftActivity result in onActivityResult.
         */
        private const val REQ_NEXT_GIFT = 1000
    }
}
