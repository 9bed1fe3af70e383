/*
 * Presents a single discounted gem offer in a full-screen window, with a link to the full recharge
 * screen. The offer is read from PayInManager when the activity is constructed and is given to the
 * base class through getGoodsList. Tapping purchase passes it to purchase. When onPurchaseSuccess
 * is called, it logs statistics, marks the group as bought and closes the screen.
 */
package com.lorrebex.qb.features.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.lorrebex.gp.BillingManager
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.databinding.ActivityLowPriceRechargeBinding
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.StatisticsManager
import java.util.Locale

class LowPriceRechargeActivity : PayBaseActivity<ActivityLowPriceRechargeBinding>() {
    companion object {
        fun start(activity: Activity, from: Int, statisticsTargetUserId: String) {
            val intent = Intent(activity, LowPriceRechargeActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("targetId", statisticsTargetUserId)
            activity.startActivity(intent)
        }
    }

    /**
     * Read once at construction. When it is null, the screen keeps its placeholder texts and the
     * purchase button gets no listener.
     */
    private val offer: GemProduct? = PayInManager.instance.getFirstGoods()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 修改位置和宽高
        val dialogWindow: Window = window
        val lp: WindowManager.LayoutParams = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.CENTER // 设置显示位置
        dialogWindow.attributes = lp
        binding.ivClose.setOnClickListener(::onCloseClicked)
        // These placeholders remain only when no offer is available; otherwise the block below
        // overwrites all three.
        binding.tvGemsNumber.text = "70"
        binding.btnGoPurchase.text = "$0.99"
        binding.tvLowPriceNum.text = "+133%"
        offer?.let {
            binding.btnGoPurchase.setOnClickListener(::onPurchaseClicked)
            binding.tvGemsNumber.text = "%d".format(Locale.ROOT, it.gemCount)
            // 展示带有货币符号的价格
            binding.btnGoPurchase.text = BillingManager.getFormattedPrice(it.productId) ?: "$" + it.price
            binding.tvLowPriceNum.text = it.bonusText
        }
        binding.tvGoToRecharge.setOnClickListener {
            // Repeated quick taps are ignored, so recharge is not opened twice.
            if (ViewUtils.isFastClick()) return@setOnClickListener
            // Forwards the launching screen's from value, or 0 if none was supplied, along with
            // the statisticsTargetUserId property.
            val from = intent.getIntExtra("from", 0)
            PayInManager.instance.openRecharge(this@LowPriceRechargeActivity, from, statisticsTargetUserId)
            StatisticsManager.Instance.lowPriceGoToRechargeClick()
        }
        StatisticsManager.Instance.lowPriceShow()
    }

    override fun getGoodsList(): List<GemProduct> {
        // The list holds at most one product: empty without an offer, otherwise just that offer.
        if (offer == null) return listOf()
        return listOf(offer)
    }

    override fun onPurchaseSuccess(sku: String) {
        StatisticsManager.Instance.lowPriceBuySuccess("1") //購買成功
        StatisticsManager.Instance.lowPriceRechargeSuccess()
        // The group is marked as bought before the screen closes.
        PayInManager.instance.markGroupBought()
        finish()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onPurchaseClicked(view: View) {
        StatisticsManager.Instance.lowPriceBuyClick("1")
        purchase(offer)
    }
}
