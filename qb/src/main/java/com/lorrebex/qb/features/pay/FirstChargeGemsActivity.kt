/*
 * Presents a full-screen first-purchase gem offer built on BasePayActivity. The offer product and
 * a comparison product are taken from PayInManager.sortedGoods when the activity is constructed.
 * initView first shows fixed defaults and then overwrites them from the offer product if it
 * exists. productList gives the base class only the offer, and a successful payment closes the
 * screen.
 */
package com.lorrebex.qb.features.pay

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.qb.databinding.ActivityFirstBuyBinding
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.libs.utils.ProductIds
import com.lorrebex.qb.R
import kotlin.math.ceil

class FirstChargeGemsActivity : BasePayActivity<ActivityFirstBuyBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

    }

    private val firstChargeProduct: GemProduct? =
        PayInManager.sortedGoods.firstOrNull { it.productId == ProductIds.oneTimeOffer }

    /**
     * This is the first non-offer product in sortedGoods order and serves only as the baseline for
     * the extra-gems percentage.
     */
    private val regularProduct: GemProduct? =
        PayInManager.sortedGoods.firstOrNull { it.productId != ProductIds.oneTimeOffer }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }
        binding.ivClose.setOnClickListener { finish() }

        // "27%" stays only when either product is missing.
        binding.tvDiscount.text = "${getString(R.string.s_off, "27%")}"

        // 默认数据
        binding.tvGemsNumber.text = "239"
        binding.tvOriginPrice.text = "$9.99"
        binding.tvPrice.text = "$5.99"
        firstChargeProduct?.run {
            // Inside run, this is the offer product, so the buy button gets a listener only when
            // the offer exists.
            binding.btnGoPurchase.setOnClickListener { buy(this) }
            // 优惠价格
            binding.tvPrice.text = PayInManager.getGoodsPrice(this)
            // 宝石数
            binding.tvGemsNumber.text = "$gems"
            // 原价
            info?.originPrice?.run {
                // This produces "US$" followed by originPrice; if info or originPrice is null, the
                // elvis branch restores "$9.99".
                binding.tvOriginPrice.text = "US$$this"
            } ?: run { binding.tvOriginPrice.text = "$9.99" }

            regularProduct?.let {
                // 首充多出来的宝石数比例
                val discount = ceil((gems - it.gems) / it.gems.toFloat() * 100).toInt()
                binding.tvDiscount.text = "${getString(R.string.s_off, "${discount}%")}"
            }
        }
    }

    override val productList: List<GemProduct>
        get() = listOf(firstChargeProduct!!)

    override fun onPaySuccess(sku: String) {
        finish()
    }

}
