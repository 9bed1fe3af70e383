/*
 * Shows the gem recharge screen: the current gem balance, a three-column grid of gem products, an
 * optional low-price product row, and either a new-user bonus icon or a session popup image.
 * initView registers LiveData observers on PayInManager and WalletManager, so each view refreshes
 * whenever goods, the goods list or the balance changes. gemList holds the latest sorted goods;
 * the adapter selection survives re-sorting by matching sku. Purchases go through startPurchase
 * from the base class, and completion returns via onPurchaseFinished, which reports analytics and
 * calls afterPurchase.
 */
package com.lorrebex.qb.features.pay

import adapters.GemsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.lorrebex.libs.net.AppConfig
import com.lorrebex.libs.net.GemBonus
import com.lorrebex.libs.net.GemProduct
import com.lorrebex.libs.utils.SkuConfig
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityMyGemsBinding
import com.lorrebex.qb.features.my.MyGemsHistoryActivity
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.LoginUserManager
import com.lorrebex.qb.manager.PayInManager
import com.lorrebex.qb.manager.WalletManager
import com.lorrebex.gp.PriceUtils
import dialogs.GemBonusDialog
import java.util.Locale

/**
 * 充值页面.
 */
class MyGemsActivity : PayBaseActivity<ActivityMyGemsBinding>() {

    companion object {
        val TYPE_ONE = "1"

        val TYPE_FOUR = "4"
        val TYPE_FIVE = "5"

        /**
         * The entrance id travels as the "show_entrance" extra and is read back in initView to tag
         * analytics events; FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance
         * of this screen in the task instead of stacking another copy.
         */
        fun start(context: Context, entranceId: String) {
            context.startActivity(
                Intent(context, MyGemsActivity::class.java).apply {
                    putExtra("show_entrance", entranceId)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
        }
    }

    /**
     * Starts from the sorted goods at construction and is replaced on every goods update;
     * getGemItems hands this same list to the base class.
     */
    private var gemList = PayInManager.instance.sortedGoods

    val adapter: GemsAdapter = GemsAdapter()

    private var showEntrance = ""

    /**
     * Opens the session's link page and reports the popup click with the same entrance and page
     * source used when the popup was shown.
     */
    private fun openPopupLink(popup: AppConfig, v: View) {
        H5Activity.start(this, popup.linkUrl)
        AnalyticsManager.instance.reportPopupClick(showEntrance, "2", pageSource())
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onHistoryClicked(v: View) {
        val intent = Intent(this, MyGemsHistoryActivity::class.java)
        startActivity(intent)
    }

    private fun onGemsBonusClick(bonus: GemBonus, v: View) {
        GemBonusDialog(this, bonus).show()
        AnalyticsManager.instance.reportGemsBonusClick(LoginUserManager.instance.getGenderDisplay(), "2", pageSource())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ViewUtils.fitStatusBar(binding.toolbarGetMoreGems)
        PayInManager.instance.goodsLiveData.observe(this, { gems ->
            val lastSelected = adapter.selectedItem()

            gemList = PayInManager.instance.sortedGoods
            adapter.setItems(gemList)

            // With nothing selected yet, the first sku containing "eight" (case-sensitive) wins,
            // otherwise the sku equal to the configured default; if neither exists, no item is
            // selected.
            if (lastSelected == null) {
                // default select.
                gemList.firstOrNull { it.sku.contains("eight", false) }?.let {
                    adapter.select(gemList.indexOf(it))
                } ?: run {
                    gemList.firstOrNull { it.sku == SkuConfig.instance.defaultSku }?.let {
                        adapter.select(gemList.indexOf(it))
                    }
                }
            } else {
                // 商品排序会变化，需要重新选择购买项.
                val index = gemList.indexOfFirst { it.sku == lastSelected.sku }
                // If the previously selected sku is gone after the update, indexOfFirst gives -1
                // and select is not called.
                if (index >= 0) {
                    adapter.select(index)
                }
            }
        })
        showEntrance = intent.getStringExtra("show_entrance") ?: ""
        AnalyticsManager.instance.reportMyGemsShow(LoginUserManager.instance.getGenderDisplay(), showEntrance)

        binding.toolbarGetMoreGems.setLeftBtn(this::onBackClicked)
        binding.toolbarGetMoreGems.setRightBtn(this::onHistoryClicked)

        // 钻石数量。
        WalletManager.instance.gemsNumberLiveData.observe(this, {
            // Locale.ROOT keeps the digits ASCII regardless of device locale; toInt drops any
            // fractional part.
            binding.tvMyGemsNumber.text = String.format(Locale.ROOT, "%d", it.toInt())
        })
        // 低价商品。
        PayInManager.instance.goodsListLiveData.observe(this, {
            val lowPriceProduct = PayInManager.instance.run {
                this.getFirstGoods()
            }
            // The row is visible only when the buy group is enabled and a first product exists;
            // when the product is null the old texts and click listener stay but the row is
            // hidden.
            ViewUtils.setVisible(binding.clLowPrice, PayInManager.instance.shouldShowBuyGroup() && lowPriceProduct != null)
            lowPriceProduct?.let { product ->
                binding.tvLowPriceText.text = getString(R.string.lowPriceGemsText, String.format(Locale.ROOT, "%d", product.gemsCount))
                // Falls back to a dollar sign plus the raw price when PriceUtils.format returns
                // null, e.g. a price of 0.99 shows "$0.99".
                binding.tvLowPricePrice.text = PriceUtils.format(product.sku) ?: "\$${product.price}"
                binding.tvLowPriceExtra.text = product.extraText
                binding.clLowPrice.setOnClickListener {
                    if (!ViewUtils.isFastClick()) {
                        AnalyticsManager.instance.reportLowPriceClick("2")
                        startPurchase(product)
                    }
                }
            }
        })
        // 购买。
        binding.tvBuyNow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!ViewUtils.isFastClick()) {
                    adapter.selectedItem()?.let { product ->
                        if (product.payType == -2) {
                            // H5 跳转.
                            H5Activity.start(this@MyGemsActivity, product.h5Url)
                            return
                        }
                        startPurchase(product)

                        AnalyticsManager.instance.reportBuyNowClick(product.sku, showEntrance)
                    }
                }
            }
        })

        binding.rvChargeGems.adapter = adapter
        binding.rvChargeGems.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        // Runs only once here; the bonus and popup views are not refreshed when
        // newUserGiftLiveData changes later.
        this.updateBonusViews()
    }

    override fun finish() {
        super.finish()
    }

    override fun onPurchaseFinished(sku: String) {
        val selectedProduct = PayInManager.instance.getFirstGoods()

        // A purchase counts as a low-price purchase when its sku matches the current first goods,
        // the product shown in the low-price row.
        if (sku == selectedProduct?.sku) {
            AnalyticsManager.instance.reportLowPricePurchased("2")
        }

        AnalyticsManager.instance.reportPurchaseFinished(sku, showEntrance, "0")
        afterPurchase()
    }

    override fun getGemItems(): List<GemProduct> {
        return this.gemList
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The new-user gift icon takes priority; the popup is tried only when no gift exists, and is
     * shown only when the session has both an image URL and a link URL.
     */
    fun updateBonusViews() {
        (PayInManager.instance.newUserGiftLiveData.value)?.let { bonus ->
            ViewUtils.setVisible(binding.ivGemsBonus, true)
            binding.ivGemsBonus.setOnClickListener { v -> this.onGemsBonusClick(bonus, v) }
        } ?: run {
            ViewUtils.setVisible(binding.ivGemsBonus, false)
            LoginUserManager.instance.currentSession?.let { session ->
                if (!TextUtils.isEmpty(session.imageUrl)) {
                    if (!TextUtils.isEmpty(session.linkUrl)) {
                        Glide.with(this).load(session.imageUrl).into(binding.ivPopup)
                        binding.ivPopup.setOnClickListener { v -> openPopupLink(session, v) }
                        ViewUtils.setVisible(binding.ivPopup, true)
                        AnalyticsManager.instance.reportPopupShow(showEntrance, "2", pageSource())
                        // Returning here skips the final line that hides the popup.
                        return
                    }
                }
            }
            ViewUtils.setVisible(binding.ivPopup, false)
        }
    }

}
