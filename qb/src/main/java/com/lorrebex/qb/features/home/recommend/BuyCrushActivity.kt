/*
 * Shows a bottom-aligned purchase dialog for three crush packs taken from the quick-text goods
 * catalog in PayInManager. initView fills each slot's price, amount and optional bonus with its
 * save percentage, and preselects the middle slot. Tapping a slot moves the highlight and updates
 * selectedIndex, and the buy button passes the product at that index to PayBaseActivity's purchase
 * flow. A successful purchase closes the dialog. Users who are not VIP also see an entry that
 * opens the VIP screen.
 */
package com.lorrebex.qb.features.home.recommend

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.DialogBuyCrushBinding
import com.lorrebex.qb.features.pay.PayBaseActivity
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.VipNavigator

/**
 * 购买crush弹窗
 */
class BuyCrushActivity : PayBaseActivity<DialogBuyCrushBinding>(),
    View.OnClickListener {

    /**
     * The catalog is read once, when the activity is constructed. initView reads ids at positions
     * 0, 1 and 2, so the catalog is expected to list at least three ids.
     */
    private var skuCatalog: PayInManager.QuickTextGood = PayInManager.instance.getQuickTextGoods()
    /**
     * Index into skuCatalog.getIds(). onClick keeps it in step with selectedView, the frame
     * currently highlighted.
     */
    private var selectedIndex: Int = 0
    private var selectedView: View? = null

    override fun initView(savedInstanceState: Bundle?) {
        window.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes.apply {
            // MATCH_PARENT makes the bottom-aligned dialog window fill the screen width and height.
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = WindowManager.LayoutParams.MATCH_PARENT
        }.also { window.attributes = it }

        // The second slot starts selected, so tapping buy without choosing a slot buys the product
        // for the second id.
        selectedIndex = 1
        selectedView = binding.flItem2
        binding.flItem2.isSelected = true

        val sku1 = this.skuCatalog.getIds()[0]
        val sku2 = this.skuCatalog.getIds()[1]
        val sku3 = this.skuCatalog.getIds()[2]

        // If no product exists for an id, that slot keeps whatever its layout shows.
        skuCatalog.getGoods()[sku1]?.let { product ->
            binding.tvCrushPrice1.text = PayInManager.instance.getGoodsPrice(product)
            binding.tvCrushNum1.text = "${product.amount}"

            // The bonus text is parsed by dropping '+'. For example, "+20" gives 20, and with
            // amount 100 the save label gets (20f / 100 * 100).toInt() = 20. A null extra becomes
            // "+0", and non-numeric text becomes 0; both hide the bonus and save views. Float
            // division keeps fractions until toInt truncates them, so 33.3 becomes 33.
            val extra = (product.extra?:"+0")
                .replace("+", "").toIntOrNull() ?: 0
            if (extra != 0) {
                binding.tvCrushExtra1.text = "${product.extra}"
                binding.tvSave1.text = getString(R.string.savePercent,
                    ScreenUtils.formatPercent(
                        (extra.toFloat() / product.amount * 100).toInt()
                    ))
            } else {
                binding.tvCrushExtra1.visibility = View.GONE
                binding.tvSave1.visibility = View.GONE
            }
        }

        // Same parsing and visibility rules as the first slot.
        skuCatalog.getGoods()[sku2]?.let { product ->
            binding.tvCrushPrice2.text = PayInManager.instance.getGoodsPrice(product)
            binding.tvCrushNum2.text = "${product.amount}"

            val extra = (product.extra?:"+0")
                .replace("+", "").toIntOrNull() ?: 0
            if (extra != 0) {
                binding.tvCrushExtra2.text = "${product.extra}"
                binding.tvSave2.text = getString(R.string.savePercent,
                    ScreenUtils.formatPercent(
                        (extra.toFloat() / product.amount * 100).toInt()
                    ))
            } else {
                binding.tvCrushExtra2.visibility = View.GONE
                binding.tvSave2.visibility = View.GONE
            }
        }

        // Same parsing and visibility rules as the first slot.
        skuCatalog.getGoods()[sku3]?.let { product ->
            binding.tvCrushPrice3.text = PayInManager.instance.getGoodsPrice(product)
            binding.tvCrushNum3.text = "${product.amount}"

            val extra = (product.extra?:"+0")
                .replace("+", "").toIntOrNull() ?: 0
            if (extra != 0) {
                binding.tvCrushExtra3.text = "${product.extra}"
                binding.tvSave3.text = getString(R.string.savePercent,
                    ScreenUtils.formatPercent(
                        (extra.toFloat() / product.amount * 100).toInt()
                    ))
            } else {
                binding.tvCrushExtra3.visibility = View.GONE
                binding.tvSave3.visibility = View.GONE
            }
        }

        // VIP users see neither the divider nor the VIP entry, so only the packs can be bought.
        val vipInfo = LoginUserManager.instance.isVipTier()
        if (vipInfo) {
            binding.llOr.visibility = View.GONE
            binding.llVip.visibility = View.GONE
        } else {
            binding.llOr.visibility = View.VISIBLE
            binding.llVip.visibility = View.VISIBLE
        }

        binding.ivClose.setOnClickListener(this)
        binding.flItem1.setOnClickListener(this)
        binding.flItem2.setOnClickListener(this)
        binding.flItem3.setOnClickListener(this)
        binding.tvBuy.setOnClickListener(this)
        binding.llVip.setOnClickListener(this)
    }

    /**
     * Hands the base class every product in the catalog, not just the three shown in slots.
     */
    override fun getSkuList(): List<GemProduct> {
        return skuCatalog.getGoods().values.toList()
    }

    /**
     * The purchased sku is not used. The dialog closes through afterPurchase's callback.
     */
    override fun onPurchaseSuccess(sku: String) {
        this.afterPurchase { this.finish() }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose -> {
                this.finish()
                return
            }
            // Each slot branch clears the old highlight before setting the new one, so exactly one
            // frame stays selected.
            binding.flItem1 -> {
                // select Item1
                selectedIndex = 0
                selectedView?.isSelected = false
                selectedView = binding.flItem1
                selectedView?.isSelected = true
                return
            }
            binding.flItem2 -> {
                // select Item2
                selectedIndex = 1
                selectedView?.isSelected = false
                selectedView = binding.flItem2
                selectedView?.isSelected = true
                return
            }
            binding.flItem3 -> {
                // select Item3
                selectedIndex = 2
                selectedView?.isSelected = false
                selectedView = binding.flItem3
                selectedView?.isSelected = true
                return
            }
            binding.tvBuy -> {
                // buy now
                val sku = this.skuCatalog.getIds()[selectedIndex]
                val product = this.skuCatalog.getGoods()[sku] ?: return
                this.purchase(product)
            }
            // Opens the VIP screen and leaves this dialog open.
            binding.llVip -> {
                // vip
                VipNavigator.instance.openVip(this, "7")
            }
        }
    }
}
