/*
 * Shows a bottom-anchored gift panel for one target user, lets the user pick a category gift or a
 * backpack item and a count, sends it, and reports the outcome to the launching activity through
 * an activity result. initView reads the intent extras and builds both adapters, loadGiftData
 * fills the pager with every category's gifts and selects the first tab, and bindGiftListeners
 * wires gift clicks, paging, count choice and the send button. The fields selectedGift, giftCount,
 * giftMode and relationScore are shared by the intimacy text and the send path. Sending branches
 * on giftMode to sendBackpackGift or sendPaidGift, and both end in finishWithResult.
 */
package com.lorrebex.qb.features.rtc.gift

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.SafeClickListener
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityGiftSendBinding
import com.lorrebex.qb.datasource.BlockDataSource
import com.lorrebex.qb.features.chat.GiftConfirmDialog
import com.lorrebex.qb.features.chat.GiftTabAdapter
import com.lorrebex.qb.features.chat.OrdinaryGiftAdapter
import com.lorrebex.qb.features.chat.RelationPanel
import com.lorrebex.qb.features.rtc.RtcCallException
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.rtc.RtcEvent
import com.lorrebex.qb.features.user.UserProfileActivity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.qb.widget.GiftCountPopup
import message.CustomMessage
import relation.RelationRecord
import gift.Gift
import logging.AppLogger
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener for exactly three views (balance label, mask, relation area),
 * dispatched in onClick by identity comparison.
 */
class SendGiftActivity : BaseActivity<ActivityGiftSendBinding>(), View.OnClickListener {

    private lateinit var ordinaryGiftAdapter: OrdinaryGiftAdapter
    private lateinit var giftTabAdapter: GiftTabAdapter

    /**
     * Parsed to an Int both when sending and when opening the profile from the relation panel.
     */
    private var targetId: String = ""
    private var gender: Int = 0
    /**
     * Intimacy read from the BlockDataSource record in loadGiftData; it is the base for the
     * progress bar, the tier and the relation panel.
     */
    private var relationScore = 0f
    /**
     * Reset to 1 on every tab or backpack switch and changed by the count popup; it is the
     * quantity sent and the multiplier for saved intimacy.
     */
    private var giftCount = 1
    /**
     * A gift whose id is -1 is treated as free, which disables the count selector wherever the
     * selection changes.
     */
    private var selectedGift: Gift? = null
    /**
     * Either "ordinary" or "backpack". It is set only by showCategoryGifts and showBackpack, and
     * it chooses the send path and whether the balance label shows.
     */
    private var giftMode = "ordinary"
    private var fromSource: String = ""
    private var face: String = ""  // 传入的头像（用于 RelationPanel）

    /**
     * Pins the window to the bottom at full width with no dimming, so the panel sits over the
     * screen underneath it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        window.setDimAmount(0f)

        // Missing extras fall back to an empty string or 0 rather than failing here.
        targetId = intent.getStringExtra("target_id") ?: ""
        gender = intent.getIntExtra("gender", 0)
        fromSource = intent.getStringExtra("from") ?: ""
        face = intent.getStringExtra("face") ?: ""

        ordinaryGiftAdapter = OrdinaryGiftAdapter()
        binding.flGiftLayoutContainer.vpGift.setAdapter(ordinaryGiftAdapter)
        giftTabAdapter = GiftTabAdapter()
        val layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.flGiftLayoutContainer.rvTabs.setLayoutManager(layoutManager)
        binding.flGiftLayoutContainer.rvTabs.setAdapter(giftTabAdapter)
        // Switching tabs rebuilds the selection through showCategoryGifts, so the count must be
        // reset and the intimacy text redrawn afterwards, in that order.
        giftTabAdapter.setOnTabClickListener { tab ->
            showCategoryGifts(tab.id)
            setGiftCountAndLabel(1)
            refreshRelationShipText()
            val isFreeGift = selectedGift?.id == -1
            setSumClickable(!isFreeGift)
        }

        // The preview plays once and hides itself when it finishes.
        binding.flGiftLayoutContainer.sivGiftPreview.setLoops(1)
        binding.flGiftLayoutContainer.sivGiftPreview.setOnFinish { hideGiftPreview() }

        binding.flGiftLayoutContainer.flGiftBag.setOnClickListener {
            showBackpack()
            setGiftCountAndLabel(1)
            refreshRelationShipText()
            val isFreeGift = selectedGift?.id == -1
            setSumClickable(!isFreeGift)
        }

        // loadGiftData runs before bindGiftListeners, so the first selection's preview or confirm
        // dialog comes from showCategoryGifts directly, not from the gift-click listener.
        // loadGiftData may also finish() early when there are no tabs.
        loadGiftData()
        bindGiftListeners()
        binding.flGiftLayoutContainer.vwGiftMask.setBackgroundColor(Color.TRANSPARENT)
        binding.flGiftLayoutContainer.flGiftRelation.visibility = View.VISIBLE
        // Any event on this RtcEvent channel closes the panel.
        EventBus.channel<RtcEvent>(8)
            .observe(this) { finish() }
        // Asks the wallet to reload, which feeds the balance observer registered in
        // refreshDiamondBalance.
        WalletManager.refreshBalance()
    }

    override fun provideViewModel(): BaseViewModel? = null

    // ==================== 礼物 ====================

    fun loadGiftData() {
        val tabs = GiftRepository.getGiftTabs(false)
        if (tabs.isEmpty()) {
            showToast(R.string.gift_list_empty)
            finish()
            return
        }

        if (tabs.isEmpty()) return

        // 收集所有礼物
        val allGifts = mutableListOf<Gift>()
        for (tab in tabs) {
            val gifts: List<Gift> = GiftRepository.getGiftMap()[tab.id] ?: continue
            allGifts.addAll(gifts)
        }

        // giftMode starts as "ordinary", so this initial fill always runs on first load.
        if (giftMode == "ordinary") {
            ordinaryGiftAdapter.setGifts(allGifts, false)
            ordinaryGiftAdapter.notifyDataSetChanged()
        }

        // The selected tab is set before the item list so the first tab is highlighted when the
        // list binds.
        giftTabAdapter.setSelectedTab(tabs[0])
        giftTabAdapter.setItems(tabs)

        binding.flGiftLayoutContainer.rvTabs.scrollToPosition(0)
        showCategoryGifts(tabs[0].id)
        setGiftCountAndLabel(1)

        // 同步亲密度
        val giftRecord = BlockDataSource.getRecord(targetId)
        relationScore = giftRecord.intimacy
        refreshRelationShipText()

        val isFreeGift = selectedGift?.id == -1
        setSumClickable(!isFreeGift)
        binding.flGiftLayoutContainer.tvGiftSend.setText(getString(R.string.gift_send))
        binding.flGiftLayoutContainer.flGiftBag.visibility = View.VISIBLE

        ordinaryGiftAdapter.notifyDataSetChanged()
        // Plays the slide-in only after all content is bound, then starts balance observation and
        // sets the balance label's visibility for the current mode.
        showGiftLayout()
        refreshDiamondBalance()
        updateDiamondVisibility()
    }

    fun bindGiftListeners() {
        // 礼物点击监听器
        ordinaryGiftAdapter.setOnGiftClickListener(object : OrdinaryGiftAdapter.OrdinaryGiftListener {
            override fun onGiftClick(gift: Gift) {
                selectedGift = gift
                setSumClickable(gift.id != -1)
                val type = gift.type
                if (type != null && type == 2) {
                    GiftConfirmDialog(this@SendGiftActivity, gift, false) {
                        binding.flGiftLayoutContainer.tvGiftSend.performClick()
                    }.show()
                } else {
                    showGiftPreview(gift)
                }
                refreshRelationShipText()
            }
        })

        // 发送礼物
        binding.flGiftLayoutContainer.tvGiftSend.setOnClickListener(object : SafeClickListener {
            override fun onSafeClick(v: View) {
                // The mode set by the last tab or backpack switch decides which send routine runs.
                if (giftMode == "backpack") sendBackpackGift() else sendPaidGift()
            }
        })

        // 数量选择
        binding.flGiftLayoutContainer.tvGiftSum.setOnClickListener(object : SafeClickListener {
            override fun onSafeClick(v: View) {
                // Shows the count popup 220dp above the count label with TOP gravity.
                getGiftPopup().showAsDropDown(
                    binding.flGiftLayoutContainer.tvGiftSum,
                    0, -ScreenUtils.dpToPx(220), Gravity.TOP,
                )
                refreshRelationShipText()
            }
        })

        // 礼物页面滑动
        binding.flGiftLayoutContainer.vpGift.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            // Becomes true when a drag starts (ViewPager state 1, dragging) and is consumed when
            // the pager goes idle (state 0), so only user drags trigger a wrap jump.
            private var isScrollDown = false
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {
                if (ordinaryGiftAdapter.isBackpackMode()) return
                // 停止拖动后落在首页或末页时跳转，实现循环滑动
                when (state) {
                    1 -> isScrollDown = true
                    0 -> {
                        if (isScrollDown) {
                            isScrollDown = false
                            // Landing on position 0 jumps without animation to the last real page.
                            // Landing on count-1 jumps to position 1. With count 6, settling on 5
                            // moves to 1.
                            if (ordinaryGiftAdapter.getCurrentPosition() == 0) {
                                binding.flGiftLayoutContainer.vpGift.setCurrentItem(ordinaryGiftAdapter.getLastPagePosition(), false)
                            } else {
                                val currentPosition = ordinaryGiftAdapter.getCurrentPosition()
                                val endPosition = ordinaryGiftAdapter.count - 1
                                if (currentPosition == endPosition) {
                                    binding.flGiftLayoutContainer.vpGift.setCurrentItem(1, false)
                                }
                            }
                        }
                    }
                }
            }

            // In backpack mode the indicator uses the adapter's page count and the raw position,
            // and none of the category logic applies.
            override fun onPageSelected(position: Int) {
                if (ordinaryGiftAdapter.isBackpackMode()) {
                    binding.flGiftLayoutContainer.isvGift.setPageAndPosition(
                        binding.flGiftLayoutContainer.vpGift.adapter?.count ?: position,
                        position,
                    )
                    return
                }
                // Repeated selections are ignored. Positions 0 and count-1 only record the
                // position, because the idle-state handler above performs the wrap jump.
                if (position == ordinaryGiftAdapter.getCurrentPosition()) return
                if (position == ordinaryGiftAdapter.count - 1 || position == 0) {
                    ordinaryGiftAdapter.setCurrentPosition(position)
                    return
                }

                val categoryId = ordinaryGiftAdapter.getCategoryId(position)
                // A current position of -1 means none has been recorded yet, so the indicator
                // starts at the first page of the category.
                if (ordinaryGiftAdapter.getCurrentPosition() == -1) {
                    binding.flGiftLayoutContainer.isvGift.setPageAndPosition(
                        ordinaryGiftAdapter.getCategoryPageCount(categoryId), 0,
                    )
                } else {
                    val curTab = giftTabAdapter.getSelectedTab()
                    // Within the same category the indicator moves one page in the paging
                    // direction. Going from position 3 to 4 raises pos by one; going from 4 to 3
                    // lowers it by one.
                    if (curTab != null && curTab.id == categoryId) {
                        var pos = binding.flGiftLayoutContainer.isvGift.position
                        val pagePosition = binding.flGiftLayoutContainer.isvGift.page
                        if (ordinaryGiftAdapter.getCurrentPosition() > position) pos-- else pos++
                        binding.flGiftLayoutContainer.isvGift.setPageAndPosition(pagePosition, pos)
                    } else {
                        // On a category change the indicator is sized to the new category's pages.
                        // Paging forward lands on page 0, and paging backward or arriving from
                        // position 0 lands on the last page. With 3 pages, moving from position 5
                        // to 4 gives firstPos 2.
                        val newPage = ordinaryGiftAdapter.getCategoryPageCount(categoryId)
                        val firstPos = if (ordinaryGiftAdapter.getCurrentPosition() != ordinaryGiftAdapter.count - 1)
                            if (ordinaryGiftAdapter.getCurrentPosition() == 0) newPage - 1
                            else if (ordinaryGiftAdapter.getCurrentPosition() <= position) 0 else newPage - 1
                        else 0
                        binding.flGiftLayoutContainer.isvGift.setPageAndPosition(newPage, firstPos)

                        // Keeps the tab strip, the highlighted tab and selectedGift in step with
                        // the category the pager entered. The new selection is the first gift of
                        // that category's start page.
                        val newTab = GiftRepository.getGiftTab(categoryId)
                        giftTabAdapter.setSelectedTab(newTab)
                        giftTabAdapter.notifyDataSetChanged()
                        val index = ordinaryGiftAdapter.getCategoryStartPage(categoryId)
                        selectedGift = ordinaryGiftAdapter.getFirstGift(index)
                        ordinaryGiftAdapter.updateSelectedGiftId(selectedGift?.id ?: 0)
                        binding.flGiftLayoutContainer.rvTabs.scrollToPosition(
                            giftTabAdapter.getItems().indexOf(giftTabAdapter.getSelectedTab())
                        )
                    }
                }
                // Recorded last so the comparisons above can see the previous position.
                ordinaryGiftAdapter.setCurrentPosition(position)
            }
        })

        binding.flGiftLayoutContainer.tvGiftDiamondBottom.setOnClickListener(this)
        binding.flGiftLayoutContainer.vwGiftMask.setOnClickListener(this)
        binding.flGiftLayoutContainer.flGiftRelation.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.flGiftLayoutContainer.tvGiftDiamondBottom) {
            AppLogger.log("RTC", "点击礼物面板左下角")
            // Opens the recharge screen with fixed arguments, unlike the scene-based call in
            // sendPaidGift.
            PayInManager.openRecharge(this, 0, "0")
        } else if (v == binding.flGiftLayoutContainer.vwGiftMask) {
            finish()
        } else if (v == binding.flGiftLayoutContainer.flGiftRelation) {
            // Passes the current score and gender on every tap, even though the panel itself is
            // built only once.
            getRelationPanel().showRelation(relationScore, gender)
        }
    }

    // ==================== RelationPanel（延迟创建，点击进入个人页）====================

    @get:JvmName("lazyRelationPanel")
    private val relationPanel: RelationPanel by lazy {
        val record = BlockDataSource.getRecord(targetId)
        RelationPanel(this, face, record.nickname, gender, relationScore).apply {
            setOnProfileClick {
                UserProfileActivity.start(this@SendGiftActivity, 1, userId = targetId.toInt())
            }
        }
    }

    fun getRelationPanel(): RelationPanel = relationPanel

    // ==================== 礼物发送核心 ====================

    /** 礼物发送核心 */
    fun sendGiftCore() {
        val roomId = try {
            val from = RtcCallManager.getCallInfo().from
            val state = RtcCallManager.getCallInfo().callType
            when (from) {
                "speed_call" -> 5
                "chat_call" -> if (state == 0) 3 else 4
                else -> 1
            }
        } catch (e: Exception) { 1 }

        val receiver = try { targetId.toInt() } catch (e: Exception) { -1 }

        if (selectedGift == null && receiver == -1) {
            finish(); return
        }

        showLoading()
        // The record is read before sending, so the intimacy passed along and later added to is
        // the pre-send value.
        val giftRecord = BlockDataSource.getRecord(targetId)
        lifecycleScope.launch {
            showLoading()
            val result = GiftRepository.sendGift(
                receiver, roomId, 1,
                selectedGift?.id ?: 1, giftCount,
                selectedGift?.name ?: "", false, "",
                giftRecord.intimacy, silent = false,
            )
            finishWithResult(result.status, result.message, giftRecord, selectedGift, giftCount)
            dismissLoading()
        }
    }

    /** 统一处理发送结果 */
    fun finishWithResult(
        status: Int,
        giftMessage: CustomMessage?,
        giftRecord: RelationRecord,
        selectedGift: Gift?,
        giftCount: Int,
    ) {
        when (status) {
            1 -> {
                try {
                    AnalyticsManager.trackGiftSent(
                        (selectedGift?.id ?: 0).toString(),
                        targetId,
                        if (RtcCallManager.getCallInfo().callType == 1) "4" else "5",
                    )
                    AnalyticsManager.trackCallGiftSent(
                        (selectedGift?.id ?: 0).toString(),
                        if (RtcCallManager.getCallInfo().callType == 0) "1" else "2",
                    )
                } catch (e: RtcCallException) {
                    // 上报失败不影响发送结果
                }
                if (fromSource == "rtc_voice" || fromSource == "rtc_video") {
                    val gift = GiftRepository.getGift(selectedGift?.id ?: 1)
                    giftRecord.intimacy = gift.intimacy * giftCount + giftRecord.intimacy
                    BlockDataSource.saveRecord(giftRecord)
                }
                val data = Intent()
                data.putExtra("result_code", 200)
                data.putExtra("gift_id", selectedGift?.id)
                data.putExtra("gift_sum", giftCount)
                data.putExtra("gift_message_id", giftMessage?.msgId() ?: "")
                setResult(200, data)
                finish()
            }
            2 -> {
                val data = Intent()
                data.putExtra("result_code", 201)
                setResult(200, data)
                finish()
            }
            else -> {
                val data = Intent()
                data.putExtra("result_code", 202)
                setResult(200, data)
                finish()
            }
        }
    }

    // ==================== 礼物面板辅助 ====================

    fun getGiftPopup(): GiftCountPopup = countPopup

    /**
     * Built on first use. Choosing a count closes the popup and stores the count, which the next
     * send reads.
     */
    private val countPopup: GiftCountPopup by lazy {
        GiftCountPopup(this).apply {
            setListener(object : GiftCountPopup.Listener {
                override fun onCountSelected(count: Int) {
                    dismiss()
                    giftCount = count
                    refreshGiftCountLabel()
                }
            })
        }
    }

    /**
     * Slides the content down by its own height over 200ms and hides it at the end while the mask
     * fades out. Only the paid path plays it before sending.
     */
    private fun playGiftOutAnimation() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
        )
        translateAnimation.duration = 200
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.flGiftLayoutContainer.layoutGiftContent.visibility = View.INVISIBLE
                binding.flGiftLayoutContainer.flGiftLayout.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.flGiftLayoutContainer.layoutGiftContent.startAnimation(translateAnimation)

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 200
        binding.flGiftLayoutContainer.vwGiftMask.startAnimation(alphaAnimation)
    }

    /**
     * The content stays INVISIBLE until the slide-up starts, so it does not show at its resting
     * place before animating up from its own height below.
     */
    fun showGiftLayout() {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 200
        binding.flGiftLayoutContainer.vwGiftMask.startAnimation(alphaAnimation)
        binding.flGiftLayoutContainer.flGiftLayout.visibility = View.VISIBLE
        binding.flGiftLayoutContainer.layoutGiftContent.visibility = View.INVISIBLE

        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
        )
        translateAnimation.duration = 200
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.flGiftLayoutContainer.layoutGiftContent.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.flGiftLayoutContainer.layoutGiftContent.startAnimation(translateAnimation)
    }

    /**
     * Loads the gifts of all tabs into the adapter, then moves the pager to the start page of the
     * requested category. The selection is the gift matching giftId, or else the category's first
     * gift, or null when the category has none. With no selection the send controls are dimmed and
     * made unclickable.
     */
    fun showCategoryGifts(type: Int, giftId: Int? = null) {
        giftMode = "ordinary"
        binding.flGiftLayoutContainer.ivGiftBag.isSelected = false
        binding.flGiftLayoutContainer.flBagTip.visibility = View.GONE
        binding.flGiftLayoutContainer.flGiftContent.visibility = View.VISIBLE

        val tabs = GiftRepository.getGiftTabs(false)
        val allGifts = mutableListOf<Gift>()
        for (tab in tabs) {
            val gifts = GiftRepository.getGiftMap()[tab.id] ?: mutableListOf()
            allGifts.addAll(gifts)
        }

        val categoryGifts = GiftRepository.getGiftMap()[type]
        selectedGift = categoryGifts?.firstOrNull { it.id == giftId }
            ?: categoryGifts?.firstOrNull()

        ordinaryGiftAdapter.setBackpackMode(false)
        ordinaryGiftAdapter.setGifts(allGifts, true)
        ordinaryGiftAdapter.setSelectedGiftId(selectedGift?.id ?: 0)
        ordinaryGiftAdapter.notifyDataSetChanged()
        binding.flGiftLayoutContainer.vpGift.setCurrentItem(ordinaryGiftAdapter.getCategoryStartPage(type))
        binding.flGiftLayoutContainer.flGift.visibility = if (allGifts.isEmpty()) View.GONE else View.VISIBLE
        binding.flGiftLayoutContainer.ivGiftEmpty.visibility = if (allGifts.isEmpty()) View.VISIBLE else View.GONE
        setSendButtonsEnabled(selectedGift != null)

        val gift = selectedGift
        if (gift != null) {
            // The initial selection behaves like a tap: a confirm dialog for type 2 gifts, a
            // preview for others.
            if (gift.type == 2) {
                GiftConfirmDialog(this, gift, false) {
                    binding.flGiftLayoutContainer.tvGiftSend.performClick()
                }.show()
            } else {
                showGiftPreview(gift)
            }
        }
    }

    /**
     * Clears the tab highlight, selects the first backpack gift or none when the backpack is
     * empty, and removes existing pager views before the adapter switches to backpack data.
     */
    fun showBackpack() {
        giftMode = "backpack"
        binding.flGiftLayoutContainer.ivGiftBag.isSelected = true
        binding.flGiftLayoutContainer.flBagTip.visibility = View.VISIBLE
        binding.flGiftLayoutContainer.flGiftContent.visibility = View.VISIBLE
        giftTabAdapter.setSelectedTab(null)
        giftTabAdapter.notifyDataSetChanged()

        val bagItems = mutableListOf<Gift>()
        bagItems.addAll(WalletManager.getBackpackGifts())
        selectedGift = if (bagItems.isNotEmpty()) bagItems[0] else null

        ordinaryGiftAdapter.setBackpackMode(true)
        binding.flGiftLayoutContainer.vpGift.removeAllViews()
        ordinaryGiftAdapter.setBackpackGifts(bagItems)
        ordinaryGiftAdapter.setSelectedGiftId(selectedGift?.id ?: 0)
        ordinaryGiftAdapter.notifyDataSetChanged()
        binding.flGiftLayoutContainer.vpGift.setCurrentItem(0)
        binding.flGiftLayoutContainer.flGift.visibility = if (bagItems.isEmpty()) View.GONE else View.VISIBLE
        binding.flGiftLayoutContainer.ivGiftEmpty.visibility = if (bagItems.isEmpty()) View.VISIBLE else View.GONE
        setSendButtonsEnabled(selectedGift != null)

        val gift = selectedGift
        if (gift != null) {
            if (gift.type == 2) {
                GiftConfirmDialog(this, gift, false) {
                    binding.flGiftLayoutContainer.tvGiftSend.performClick()
                }.show()
            } else {
                showGiftPreview(gift)
            }
        }
    }

    /**
     * Each emission reads WalletManager.getBalance() rather than the emitted value and cuts it to
     * an Int. Locale.ROOT keeps the digits ASCII in any locale.
     */
    fun refreshDiamondBalance() {
        val mineLd = WalletManager.getBalanceLiveData()
        mineLd.observe(this) {
            val balance = WalletManager.getBalance().toInt()
            binding.flGiftLayoutContainer.tvGiftDiamondBottom.text = String.format(Locale.ROOT, "%d", balance)
        }
    }

    /**
     * The balance label is shown only in ordinary mode.
     */
    fun updateDiamondVisibility() {
        if (giftMode == "backpack") {
            binding.flGiftLayoutContainer.tvGiftDiamondBottom.visibility = View.GONE
        } else {
            binding.flGiftLayoutContainer.tvGiftDiamondBottom.visibility = View.VISIBLE
        }
    }

    fun refreshGiftCountLabel() {
        binding.flGiftLayoutContainer.tvGiftSum.text = String.format("%d", giftCount)
    }

    /**
     * The added intimacy is the selected gift's own value and is not multiplied by the count; with
     * no selection it is 0. Totals above 1000 are shown in thousands, cut to two decimals: 1234.56
     * becomes 1234, then 123, then "1.23k". Smaller totals are cut to two decimals: 12.345 shows
     * as "12.34/20.00". The tier always comes from relationScore alone.
     */
    fun refreshRelationShipText() {
        val gift = selectedGift
        val addRelation = if (gift != null) gift.intimacy else giftCount.toFloat() * 0f
        binding.flGiftLayoutContainer.grpGiftRelationShip.animateProgress(
            relationScore, addRelation, computeRelationTier(relationScore),
        )

        val totalScore = relationScore + addRelation
        if (totalScore > 1000) {
            binding.flGiftLayoutContainer.tvGiftRelationShip.text =
                String.format("%.2f", ((totalScore.toInt() / 10) / 100.0f)) +
                    "k/" + String.format("%.2f", computeRelationTier(relationScore))
        } else {
            binding.flGiftLayoutContainer.tvGiftRelationShip.text =
                String.format("%.2f", ((totalScore * 100).toInt() / 100.0f)) +
                    "/" + String.format("%.2f", computeRelationTier(relationScore))
        }

        val addText = String.format("%.2f", addRelation)
        // The span colours the first place the formatted value appears in the localized tip.
        val tipText = SpannableString(getString(R.string.gift_relation_tip, addText))
        val color = ForegroundColorSpan(ScreenUtils.getColor(this, R.color.gift_relation_value))
        CoinFormatter.setSpan(
            tipText, color,
            tipText.indexOf(addText), tipText.indexOf(addText) + addText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        binding.flGiftLayoutContainer.tvRelationShipTip.text = tipText
    }

    /**
     * Returns the next threshold above the score: 0.5, 10 and 20, then the next multiple of 20
     * strictly above. A score of 45 gives 60, and exactly 40 also gives 60.
     */
    private fun computeRelationTier(score: Float): Float {
        return when {
            score < 0.5f -> 0.5f
            score < 10f -> 10f
            score < 20f -> 20f
            else -> ((score / 20).toInt() * 20 + 20).toFloat()
        }
    }

    /**
     * Dims the whole send row and toggles both the count and send clicks, whereas setSumClickable
     * touches only the count label.
     */
    fun setSendButtonsEnabled(enabled: Boolean) {
        binding.flGiftLayoutContainer.llGiftSendLayout.alpha = if (enabled) 1f else 0.6f
        binding.flGiftLayoutContainer.tvGiftSum.isClickable = enabled
        binding.flGiftLayoutContainer.tvGiftSend.isClickable = enabled
    }

    fun setSumClickable(enabled: Boolean) {
        binding.flGiftLayoutContainer.tvGiftSum.isClickable = enabled
        binding.flGiftLayoutContainer.tvGiftSum.alpha = if (enabled) 1f else 0.6f
    }

    /**
     * Writes the label with an "x" prefix.
     */
    fun setGiftCountAndLabel(count: Int) {
        giftCount = count
        binding.flGiftLayoutContainer.tvGiftSum.text = String.format("x%d", count)
    }

    /**
     * Plays the animation only for animated gifts whose local file exists; every other case stops
     * and hides the view. stopPlay runs first so an earlier preview does not keep playing.
     */
    fun showGiftPreview(gift: Gift) {
        if (gift.isAnimated) {
            val localPath = gift.localPath
            if (localPath != null && File(localPath).exists()) {
                binding.flGiftLayoutContainer.sivGiftPreview.stopPlay()
                binding.flGiftLayoutContainer.sivGiftPreview.playFile(File(localPath))
                binding.flGiftLayoutContainer.sivGiftPreview.visibility = View.VISIBLE
            } else {
                binding.flGiftLayoutContainer.sivGiftPreview.stopPlay()
                binding.flGiftLayoutContainer.sivGiftPreview.visibility = View.GONE
            }
        } else {
            binding.flGiftLayoutContainer.sivGiftPreview.stopPlay()
            binding.flGiftLayoutContainer.sivGiftPreview.visibility = View.GONE
        }
    }

    fun hideGiftPreview() {
        binding.flGiftLayoutContainer.sivGiftPreview.stopPlay()
        binding.flGiftLayoutContainer.sivGiftPreview.visibility = View.GONE
    }

    // ==================== 发送礼物 ====================

    fun sendBackpackGift() {
        if (!ScreenUtils.isNetworkConnected()) { showNetworkError(); return }
        val gift = selectedGift ?: return

        if (!WalletManager.hasBackpackGift(gift.id, giftCount)) {
            showToast(R.string.backpack_gift_not_enough)
            return
        }

        val roomId = try {
            val from = RtcCallManager.getCallInfo().from
            val state = RtcCallManager.getCallInfo().callType
            when (from) {
                "speed_call" -> 5
                "chat_call" -> if (state == 0) 3 else 4
                else -> 1
            }
        } catch (e: Exception) { 1 }

        val receiver = try { targetId.toInt() } catch (e: Exception) { -1 }

        if (selectedGift == null && receiver == -1) {
            finish(); return
        }

        val giftRecord = BlockDataSource.getRecord(targetId)
        lifecycleScope.launch {
            showLoading()
            val result = GiftRepository.sendBagGift(
                receiver, roomId, selectedGift?.id ?: 1,
                giftCount, selectedGift?.name ?: "", false, "",
                intimacy = giftRecord.intimacy,
            )
            dismissLoading()
            finishWithResult(result.status, result.message, giftRecord, selectedGift, giftCount)
        }
    }

    /**
     * The click is tracked before the network check, so offline taps are still recorded. With too
     * little balance it opens recharge with scene 22 when callType is 0 and 21 otherwise, and the
     * panel stays open.
     */
    fun sendPaidGift() {
        AnalyticsManager.trackGiftClick(
            (selectedGift?.id ?: 0).toString(),
            if (RtcCallManager.getCallInfo().callType == 0) "1" else "2",
        )

        if (!ScreenUtils.isNetworkConnected()) { showNetworkError(); return }

        val gift = selectedGift!!
        if (!GiftRepository.hasEnoughBalance(gift.id, giftCount)) {
            AppLogger.log("RTC", "发礼物没钱")
            val scene = if (RtcCallManager.getCallInfo().callType == 0) 22 else 21
            PayInManager.openRecharge(this, scene, targetId)
            return
        }

        playGiftOutAnimation()
        sendGiftCore()
    }

    /**
     * The extra keys must match those read in initView. overridePendingTransition(0, 0) removes
     * the window transition, so the panel's own slide-in is the only animation.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            requestCode: Int,
            targetID: String,
            gender: Int,
            face: String,
            from: String,
        ) {
            val intent = Intent(activity, SendGiftActivity::class.java)
            intent.putExtra("target_id", targetID)
            intent.putExtra("gender", gender)
            intent.putExtra("from", from)
            intent.putExtra("face", face)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Releases the gift adapter before the base class tears down the activity.
     */
    override fun onDestroy() {
        ordinaryGiftAdapter.release()
        super.onDestroy()
    }
}
