/*
 * Full-window VIP trial offer page for a single default SKU. OK buys that SKU through the base
 * class's purchaseSku. Cancel and back both open the stay page for a result. A RESULT_OK reply
 * from the stay page closes this page, and any other reply leaves it open. After a completed
 * purchase the base handler runs first and the wallet is refreshed afterwards.
 */
package com.lorrebex.qb.features.subs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.SkuConfig
import com.lorrebex.qb.R
import com.lorrebex.qb.stylePrivacy
import com.lorrebex.qb.databinding.ActivityVipExperiencceCardBinding
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.manager.WalletManager

class SubsVipExperienceActivity : BaseSubsActivity<ActivityVipExperiencceCardBinding>() {
    /**
     * Registered at construction, before the activity starts, as the result API requires; the stay
     * page answers RESULT_OK both on its cancel and after a purchase there.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onStayResult(it)
    }

    override fun getSkus(): List<String> = listOf(
        SkuConfig.defaultSku()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides whatever size the window's theme gives it, so the page fills the screen in
        // both directions.
        window.attributes = window.attributes.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvCancel.setOnClickListener(::onCancelClicked)
        binding.tvOk.setOnClickListener(::onOkClicked)
        // The price comes from the first and only entry of getSkus, the same SKU that onOkClicked
        // buys.
        binding.tvPrice.text = getString(R.string.vipPriceText, CoinFormatter.format(VipNavigator.priceOf(getSkus()[0])))
        // 隐私提示
        stylePrivacy(binding.tvPrivacyService)
    }

    fun onCancelClicked(view: View) {
        resultLauncher.launch(Intent(this, SubsVipExperienceStayActivity::class.java))
    }

    fun onOkClicked(view: View) {
        purchaseSku(getSkus()[0])
    }

    fun onStayResult(result: ActivityResult) {
        // A canceled result, such as backing out of the stay page, keeps this offer open.
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onPurchaseComplete(sku: String, orderId: String, purchaseToken: String) {
        super.onPurchaseComplete(sku, orderId, purchaseToken)
        WalletManager.refresh()
    }

    /**
     * Back opens the stay page, as cancel does; this page stays open beneath it for its result.
     */
    override fun onBackPressed() {
        resultLauncher.launch(Intent(this, SubsVipExperienceStayActivity::class.java))
    }
}
