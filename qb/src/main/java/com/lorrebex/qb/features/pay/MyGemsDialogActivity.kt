/*
 * A bottom-anchored, full-screen dialog activity that lists gem products from PayInManager, keeps
 * the user's pick across product refreshes, and hands purchases to the base class through
 * buyProduct. The launch extra "from" (fromType) changes its behaviour. With 56, it posts EventBus
 * event 39 after a purchase and 38 on dismissal, and it shows a call tip with the peer's avatar.
 * With 67, it resolves a pending swipe by posting event 47 with a MatchSwipeEvent: true after a
 * purchase, false on dismissal. closeState links the purchase path and the dismissal paths so that
 * the false result is not posted once a purchase has begun.
 */
package com.lorrebex.qb.features.pay

import adapters.GemsAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.lorrebex.gp.BillingHelper
import com.lorrebex.libs.net.AppConfig
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.utils.SkuConfig as ConfigUtils
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.ViewUtils.isFastClick
import com.lorrebex.libs.utils.setVisible
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogChargeGemsBinding
import com.lorrebex.qb.features.home.match.swipe.MatchSwipeEvent
import com.lorrebex.qb.features.home.match.swipe.PendingSwipeManager
import com.lorrebex.qb.features.home.match.swipe.PendingSwipeManager.SwipeConfig
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.MatchManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.StatisticsManager
import com.lorrebex.qb.manager.WalletManager
import java.util.Locale

/**
 * 钻石充值弹窗
 */
class MyGemsDialogActivity : BasePayActivity<DialogChargeGemsBinding>() {
    private var fromType: Int = 0
    /**
     * Set to 1 as soon as a purchase lands, before the afterPurchase callback runs, so that back,
     * root tap or onDestroy in the meantime skip submitPendingResult and do not post a false swipe
     * result.
     */
    private var closeState = 0     // 滑动结果状态：0 未处理  1 支付成功处理中  2 已处理
    /**
     * Starts as the current sorted snapshot, is replaced on each goodsLiveData emission, and is
     * exposed to the base class through productList.
     */
    private var products = PayInManager.sortedGoods

    val gemsAdapter = GemsAdapter()
    override val productList: List<GemProduct>
        get() = products

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        fromType = intent.getIntExtra("from", 0)
        StatisticsManager.logRechargeShow(LoginUserManager.getGenderDisplay(), fromType.toString(), getStatisticsTargetId())
        this.window.setGravity(Gravity.BOTTOM)
        this.window.decorView.setPadding(0, 0, 0, 0)
        val attrs = this.window.attributes
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.window.attributes = attrs

        with(PayInManager) {
            goodsLiveData.observe(this@MyGemsDialogActivity) {
                // The selection is kept by sku, not by index: if the old pick "x" was at index 2
                // and the refreshed list puts it at 0, selectedIndex becomes 0; if "x" is gone,
                // selectedIndex is not reassigned.
                val beforeProduct = gemsAdapter.selectedProduct
                products = sortedGoods
                gemsAdapter.setItems(products)
                if (beforeProduct == null) {         // 默认选择
                    // The first sku containing "eight" (case-sensitive) wins; the default sku is
                    // tried only when that search finds nothing, because a found item makes the
                    // let return a non-null Unit; if neither matches, no index is set.
                    products.firstOrNull { it.sku.contains("eight", false) }?.let {
                        gemsAdapter.selectedIndex = products.indexOf(it)
                    } ?: products.firstOrNull { it.sku == ConfigUtils.defaultSku() }?.let {
                        gemsAdapter.selectedIndex = products.indexOf(it)
                    }
                    return@observe
                }
                val setIndex = products.indexOfFirst { it.sku == beforeProduct.sku }
                if (setIndex >= 0) {
                    gemsAdapter.selectedIndex = setIndex
                }
            }
        }

        PayInManager.goodsListLiveData.observe(this) {
            val lowPriceData = PayInManager.getFirstGoods()
            // The low-price card shows only when the buy group is enabled and a first product
            // exists; its click listener is replaced on every emission, so it always buys the
            // latest first product.
            binding.clLowPrice.setVisible(PayInManager.shouldShowBuyGroup() && lowPriceData != null)
            lowPriceData ?: return@observe
            binding.tvLowPriceText.text =
                getString(R.string.lowPriceTextRes, String.format(Locale.ROOT, "%d", lowPriceData.gems))
            // Falls back to "$" plus the raw price when the billing library has no formatted price
            // for the sku.
            binding.tvLowPricePrice.text = BillingHelper.formatPrice(lowPriceData.sku) ?: "$" + lowPriceData.price
            binding.tvLowPriceExtra.text = lowPriceData.extraText
            binding.clLowPrice.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                StatisticsManager.logClickPay("3")
                buyProduct(lowPriceData)
            }
        }

        binding.tvBuyNow.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            val buyProduct = gemsAdapter.selectedProduct ?: return@setOnClickListener
            // Products of type -2 open their web page instead of billing, and no buy statistics
            // are logged.
            if (buyProduct.type == -2) {
                H5Activity.start(this, buyProduct.h5Url)
                return@setOnClickListener
            }
            val eventFrom = fromType.toString()
            StatisticsManager.logBuyStart(buyProduct.sku, eventFrom, getStatisticsTargetId())
            StatisticsManager.logBuyTap(buyProduct.sku, eventFrom, getStatisticsTargetId())

            buyProduct(buyProduct)
        }

        // Tapping outside the content dismisses the dialog, with the same swipe and event handling
        // as the back key.
        binding.root.setOnClickListener {
            onRootClick(it)
        }
        binding.rvChargeGems.adapter = gemsAdapter;
        // Three-column vertical staggered grid.
        binding.rvChargeGems.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        WalletManager.gemsLiveData.observe(this) {
            binding.tvMyGemsNum.text = String.format(Locale.ROOT, "%d", it.toInt())
        }
        updatePopup()
    }

    override fun onSkuPurchased(sku: String) {
        // Origin 56 gets event 39 on success, the counterpart of the 38 posted on dismissal.
        if (fromType == 56) {
            EventBus.post(39, Unit)
        }
        if (fromType == 67) {
            // 处理待提交的滑动
            closeState = 1
            // A stored pending swipe takes precedence; only when none exists is one rebuilt from
            // the target id, and that may be null, in which case the dialog just closes.
            val swipConfig = PendingSwipeManager.getPending()
            if (sku == PayInManager.getFirstGoods()?.sku) {
                StatisticsManager.logPaySource("3")
            }
            StatisticsManager.logRechargeEnter(LoginUserManager.getGenderDisplay(), fromType.toString(), getStatisticsTargetId())
            swipConfig?.run {
                afterPurchase {
                    EventBus.post(
                        47,
                        MatchSwipeEvent(true, match, position, previousState, direction, matchType)
                    )
                    PendingSwipeManager.clearPending()
                    closeState = 2
                    finish()
                }
                return
            }

            val newSwipConfig = buildSwipeConfig()
            afterPurchase {
                newSwipConfig?.run {
                    EventBus.post(
                        47,
                        MatchSwipeEvent(true, match, position, previousState, direction, matchType)
                    )
                }
                closeState = 2
                finish()
            }
            return
        }
        // Purchases from any other origin only log and close once afterPurchase completes.
        if (sku == PayInManager.getFirstGoods()?.sku) {
            StatisticsManager.logPaySource("3")
        }
        StatisticsManager.logRechargeEnter(LoginUserManager.getGenderDisplay(), fromType.toString(), getStatisticsTargetId())
        afterPurchase {
            finish()
        }
    }

    override fun onDestroy() {
        // Runs before super and is a no-op unless fromType is 67 and closeState is still 0, so a
        // close that follows a purchase does not post a false result.
        submitPendingResult()
        super.onDestroy()
        // When the buy group is active, StayBuyGemsActivity.checkAndJump is called after this
        // activity is torn down.
        if (PayInManager.buyGroup()) {
            StayBuyGemsActivity.checkAndJump()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back mirrors onRootClick, except that closing is left to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromType == 56) {
                EventBus.post(38, Unit)
            }
            if (fromType == 67) {
                submitPendingResult()
            }

        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updatePopup() {
        // Origin 56 swaps the promo image for the call tip, loading the avatar of the current call
        // peer, which can be null when there is no session.
        if (fromType == 56) {
            binding.ivPopup.setVisible(false)
            binding.llVirtualCallRechargeTip.setVisible(true)
            Glide.with(this).load(RtcCallManager.currentSession()?.peer?.avatar()).into(binding.ivAvatar)
            return
        } else {
            binding.llVirtualCallRechargeTip.setVisible(false)
        }

        val appConfig = LoginUserManager.currentSession
        // The promo image needs a session with both imageUrl and linkUrl non-empty; otherwise it
        // stays hidden and no show event is logged.
        if (appConfig == null || TextUtils.isEmpty(appConfig.imageUrl) || TextUtils.isEmpty(appConfig.linkUrl)) {
            binding.ivPopup.setVisible(false)
            return
        }

        Glide.with(this)
            .load(appConfig.imageUrl)
            .into(binding.ivPopup)

        binding.ivPopup.setOnClickListener {
            onPopupClick(appConfig, it)
        }
        binding.ivPopup.setVisible(true)
        StatisticsManager.logPopupShow(fromType.toString(), "1", getStatisticsTargetId())
    }


    fun onPopupClick(appConfig: AppConfig, view: View) {
        H5Activity.start(this, appConfig.linkUrl)
        StatisticsManager.logPopupClick(fromType.toString(), "1", getStatisticsTargetId())
    }

    /**
     * Posts the dismissal signal for its origin, then always finishes.
     */
    private fun onRootClick(view: View) {
        if (fromType == 56) {
            EventBus.post(38, Unit)
        }
        if (fromType == 67) {
            submitPendingResult()
        }
        finish()
    }


    private fun buildSwipeConfig(): SwipeConfig? {
        val swipeUid = getStatisticsTargetId()
        // A blank target id or "0" yields null, so no swipe event is posted; any other id becomes
        // a SwipeConfig with fixed "61", likeState false, sended true and the current match type.
        return (swipeUid.isBlank() || swipeUid == "0").let {
            if (it) return null
            SwipeConfig(swipeUid, "61", likeState = false, sended = true, MatchManager.getMatchType())
        }
    }

    private fun submitPendingResult() {
        if (fromType != 67) return
        if (closeState != 0) return
        // Example: with fromType 67, closeState 0, no stored pending swipe and target "123", a
        // config for "123" is built and posted as false, then closeState becomes 2, so a later
        // onDestroy does nothing.
        val onSwipConfig = PendingSwipeManager.getPending() ?: buildSwipeConfig()
        if (onSwipConfig != null) {
            EventBus.post(
                47,
                MatchSwipeEvent(
                    false,
                    onSwipConfig.match,
                    onSwipConfig.position,
                    onSwipConfig.previousState,
                    onSwipConfig.direction,
                    onSwipConfig.matchType
                )
            )
            PendingSwipeManager.clearPending()
        }
        closeState = 2
    }

    companion object {
        val LIMIT = 16

        /**
         * Passes the origin code as "from" and the statistics target as "targetId"; fromType is
         * read from "from" in initView.
         */
        fun start(activity: Activity, fromType: Int, statisticsTargetUserId: String) {
            val intent = Intent(activity, MyGemsDialogActivity::class.java)
            intent.putExtra("from", fromType)
            intent.putExtra("targetId", statisticsTargetUserId)
            activity.startActivity(intent)
        }
    }
}
