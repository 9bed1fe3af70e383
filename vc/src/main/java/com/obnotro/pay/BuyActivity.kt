/*
 * Top-up screen built on BasePayActivity. It shows first-recharge packages in a vertical list and
 * regular packages in a three-column grid, along with a balance fed by WalletManager. The base
 * initData runs first and subscribes to goods, then this screen adds a balance observer, and
 * product taps route back into buyProduct. A completed purchase is reported as a top-up success
 * after the base reporting. The first image closes the screen and the second opens the diamond
 * history.
 */
package com.obnotro.pay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnotro.vc.bean.Product
import com.obnotro.vc.databinding.ActivityBuyBinding
import app.image.ViewUtils
import app.image.WindowUtils
import app.image.setVisible
import app.pay.BuyBalanceObserver
import app.pay.FirstRechargeObserver
import app.pay.PayManager
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import app.statistics.StatisticsReporter

class BuyActivity : BasePayActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * The caller supplies the entrance and a nullable userId; a null userId becomes "-1" in
         * BasePayActivity.onCreate.
         */
        fun start(context: Context, entrance: String, userId: String?) {
            val intent = Intent(context, BuyActivity::class.java)
            intent.putExtra("entrance", entrance)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    val firstRechargeAdapter = FirstRechargeAdapter()
    private val productAdapter = ProductAdapter(false)
    lateinit var binding: ActivityBuyBinding

    override fun createContentView(): View {
        binding = ActivityBuyBinding.inflate(LayoutInflater.from(this))
        // Top padding equals the status bar height, so the content starts below it.
        binding.root.setPadding(0, WindowUtils.getStatusBarHeight(), 0, 0)
        return binding.root
    }

    override fun initView() {
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.firstRecyclerView.adapter = firstRechargeAdapter

        binding.rlProduct.layoutManager = GridLayoutManager(this, 3)
        binding.rlProduct.adapter = productAdapter
        // Side padding taken from the width left over by three 109dp product cells
        val paddingHorizontal =
            ((WindowUtils.getScreenWidth() - ViewUtils.dpToPx(109f) * 3) / 8f).toInt()
        // For a 1080px-wide screen at 3x density, 109dp is 327px, so three cells take 981px; the
        // 99px left over divided by 8 gives 12px on each side.
        binding.rlProduct.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)

        binding.firstImage.setOnClickListener(this)
        binding.secondImage.setOnClickListener(this)
    }

    override fun initData() {
        // Calls super first so the goods observer and refreshes start before the balance observer
        // is added.
        super.initData()
        WalletManager.diamondBalanceLive.observe(this, BuyBalanceObserver(this))
    }

    override fun showFirstRechargeProducts(firstRechargeProducts: ArrayList<Product>) {
        // The packages are handed to an observer of the user profile, which also receives later
        // profile updates while this screen is alive.
        UserInfoMgr.getInstance().userProfile.observe(this, FirstRechargeObserver(firstRechargeProducts, this))
        // Reports "1" when there are first-recharge packages and "2" when the list is empty.
        StatisticsReporter.reportTopupPop(
            if (firstRechargeProducts.isNotEmpty()) "1" else "2",
            entrance,
            "3",
            userId
        )
    }

    override fun showProducts(product: ArrayList<Product>) {
        // An empty list hides the grid and leaves the adapter's old items in place.
        if (product.isNotEmpty()) {
            binding.rlProduct.setVisible(true)
            productAdapter.products.clear()
            productAdapter.products.addAll(product)
            productAdapter.notifyDataSetChanged()
            // Each product tap starts the base purchase flow through buyProduct.
            productAdapter.onProductClick = {
                buyProduct(it)
            }
        } else {
            binding.rlProduct.setVisible(false)
        }
    }

    override fun onPurchased(info: PayManager.PurchaseInfo) {
        // The base handling dismisses loading and sends the AppsFlyer and EventBus notices before
        // the top-up success is reported.
        super.onPurchased(info)
        StatisticsReporter.reportTopupSuccess("1", entrance, "3", info.productId, userId)

    }

    override fun onClick(v: View?) {
        // Clicks on any view other than the two images are ignored.
        if (v == binding.firstImage) {
            finish()
        } else if (v == binding.secondImage) {
            startActivity(Intent(this, DiamondHistoryActivity::class.java))
        }
    }
}
