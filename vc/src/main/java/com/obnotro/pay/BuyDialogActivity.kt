/*
 * A dialog-style activity, extending PayBaseBottomDialogActivity, lists diamond top-up products
 * and buys the one the user picks. start packs the launch options into intent extras.
 * readIntentExtras, run first in initViews, turns the entrance code into a scene type and chooses
 * either the two-slot first-recharge row or a three-column grid. The base class then hands product
 * lists to showFirstRechargeProducts and showProducts, which fill the visible layout and set
 * selectedProduct. A purchase result updates the stored "sku:count" record and finishes, while
 * closing without a result may open a subscription screen.
 */
package com.obnotro.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.image.ViewUtils
import app.image.WindowUtils
import app.image.setVisible
import app.pay.BuyDialogBalanceObserver
import app.pay.BuyDialogCountdownObserver
import app.pay.BuyDialogVipObserver
import app.pay.PayManager
import app.pay.PurchaseStore
import app.statistics.StatisticsReporter
import app.im.session.GoodsManager
import app.im.session.WalletManager
import app.user.info.UserInfoMgr
import app.chat.room.controller.PriceInfo
import app.subs.SubsMgr
import com.video.andr.R
import com.obnotro.subs.SubsActivity
import com.obnotro.vc.bean.Product
import com.obnotro.vc.databinding.ActivityBuyDialogBinding
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity

class BuyDialogActivity : PayBaseBottomDialogActivity(), View.OnClickListener {

    /**
     * Set only in onPurchaseResult; finish() reads it so the subscription redirect happens only
     * when the dialog closes without a purchase.
     */
    private var resultSent = false
    lateinit var binding: ActivityBuyDialogBinding

    /**
     * Starts from the "min" extra but is cleared in readIntentExtras when there is no one-time
     * offer, so afterwards true means the first-recharge row is the visible layout.
     */
    private var isMinMode = false

    /**
     * Scene type derived from the entrance code, -1 for unknown codes; it picks the tip text in
     * initViews and the subscription redirect in finish().
     */
    private var entranceType = -1

    override fun observeData() {
        super.observeData()
        WalletManager.diamondBalanceLive.observe(this, BuyDialogBalanceObserver(this))
        // countdownLiveData is nullable; when it is null no countdown observer is registered.
        AgoraVideoChatActivity.countdownLiveData?.observe(this, BuyDialogCountdownObserver(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Must run before the when below, which reads entranceType set here.
        readIntentExtras()
        binding.btnBuy.setOnClickListener(this)
        binding.matchTipView.visibility = View.GONE
        binding.tvTip.visibility = View.GONE
        val needDiamond = intent.getBooleanExtra("needDiamond", false)
        // Types 4 and -1 match no branch and leave the tip hidden; type 5 also shows matchTipView
        // and formats the match price into its text.
        when (entranceType) {
            1 -> {
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.cq)
                binding.tvTip.setTextColor(resources.getColor(R.color.by))
            }

            2, 3 -> {
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.cn)
                binding.tvTip.setTextColor(resources.getColor(R.color.by))
            }

            5 -> {
                binding.matchTipView.visibility = View.VISIBLE
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text =
                    getString(R.string.cp, PriceInfo.INSTANCE.priceMatchGender.toInt())
                binding.tvTip.setTextColor(resources.getColor(R.color.bg))
            }

            6 -> {
                binding.tvTip.visibility = View.VISIBLE
                binding.tvTip.text = getString(R.string.co)
                binding.tvTip.setTextColor(resources.getColor(R.color.by))
            }
        }
        // needDiamond overrides the branch above, so without it the tip stays hidden for every
        // scene type.
        if (!needDiamond) {
            binding.tvTip.visibility = View.GONE
        }
    }

    private fun readIntentExtras() {
        val time = intent.getBooleanExtra("time", false)
        isMinMode = intent.getBooleanExtra("min", false)
        entrance = intent.getStringExtra("entrance") ?: ""
        // Groups the entrance codes into the scene types used by the tip text and finish()
        entranceType = when (entrance) {
            "10" -> 6
            "2" -> 5
            "3", "4", "5", "8", "9" -> 2
            "6", "7", "19", "20", "21" -> 1
            "1", "17", "18" -> 3
            "12" -> 4
            else -> -1
        }
        // The countdown label is only ever made visible here, never hidden.
        if (time) {
            binding.tvLeftTime.visibility = View.VISIBLE
        }
        // Example: min=true but no one-time offer resets isMinMode to false and falls back to the
        // grid.
        if (isMinMode && GoodsManager.hasOneTimeOffer) {
            binding.llFirstRecharge.visibility = View.VISIBLE
        } else {
            isMinMode = false
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showFirstRechargeProducts(firstRechargeProducts: ArrayList<Product>) {
        // Both banners are hidden first so only the branch chosen below can show one.
        binding.subsGuide.root.visibility = View.GONE
        binding.layoutFirstRecharge.visibility = View.GONE
        if (firstRechargeProducts.isNotEmpty()) {
            // Only the cheapest product by price is used; the rest of the list is ignored.
            firstRechargeProducts.minByOrNull { it.price }?.let { product ->
                if (binding.llFirstRecharge.visibility == View.VISIBLE) {
                    binding.tvItem2Amount.text = product.amount.toString()
                    binding.tvItem2Price.text = PayManager.getDisplayPrice(product)
                    binding.layoutItem2.tag = product
                    binding.layoutItem2.setOnClickListener(this)
                    product.label.let {
                        if (it.isNullOrEmpty()) {
                            binding.tvItem2Label.visibility = View.GONE
                        } else {
                            binding.tvItem2Label.visibility = View.VISIBLE
                            // Example: a label of "20" shows "SAVE 20%"; a null or empty label
                            // hides the view.
                            binding.tvItem2Label.text = "SAVE $it%"
                        }
                    }
                    selectedProduct = product
                    binding.item1Line.setVisible(false)
                    binding.item2Line.setVisible(true)
                } else {
                    // With the grid layout active, the cheapest offer is shown as a separate
                    // banner that buys on tap.
                    binding.layoutFirstRecharge.visibility =
                        if (isMinMode) View.GONE else View.VISIBLE
                    if (binding.layoutFirstRecharge.visibility == View.VISIBLE) {
                        binding.tvFirstRechargeAmount.text = product.amount.toString()
                        binding.tvFirstRechargePrice.text = PayManager.getDisplayPrice(product)
                        binding.layoutFirstRecharge.tag = product
                        binding.layoutFirstRecharge.setOnClickListener(this)
                        product.label.let {
                            if (it.isNullOrEmpty()) {
                                binding.tvFirstRechargeLabel.visibility = View.GONE
                            } else {
                                binding.tvFirstRechargeLabel.visibility = View.VISIBLE
                                binding.tvFirstRechargeLabel.text = "SAVE $it%"
                            }
                        }
                    }
                }
            }
        } else {
            // No first-recharge offer, so the user profile is observed with the VIP observer
            // instead.
            UserInfoMgr.getInstance().userProfile.observe(
                this,
                BuyDialogVipObserver(this)
            )
        }
        // Sends "1" when first-recharge products exist and "2" otherwise, in both flag positions.
        StatisticsReporter.reportTopupPop(if (firstRechargeProducts.isNotEmpty()) "1" else "2",
            entrance,
            if (firstRechargeProducts.isNotEmpty()) "1" else "2", userId)
    }

    @SuppressLint("SetTextI18n")
    override fun showProducts(product: ArrayList<Product>) {
        // Copies the list, but the Product objects are shared, so the isSelect changes below
        // affect the caller's items too.
        val products: ArrayList<Product> = ArrayList(product)
        if (binding.llFirstRecharge.visibility == View.VISIBLE) {
            // Slot 1 gets the first product in list order but is not selected; the selection stays
            // on slot 2.
            products.firstOrNull()
                ?.let { p ->
                    binding.tvItem1Amount.text = p.amount.toString()
                    binding.tvItem1Price.text = PayManager.getDisplayPrice(p)
                    binding.layoutItem1.tag = p
                    binding.layoutItem1.setOnClickListener(this)
                    p.label.let {
                        if (it.isNullOrEmpty()) {
                            binding.tvItem1Label.visibility = View.GONE
                        } else {
                            binding.tvItem1Label.visibility = View.VISIBLE
                            binding.tvItem1Label.text = "SAVE $it%"
                        }
                    }
                }
        } else {
            if (binding.recyclerView.visibility == View.VISIBLE) {
                val productAdapter = ProductAdapter(true)
                binding.recyclerView.adapter = productAdapter
                val margin = ViewUtils.dpToPx(60 + 49f)
                // Side padding from the screen width minus three margins, divided by 8; e.g. if
                // dpToPx(109f) gives 327 on a 1080 px screen, (1080 - 981) / 8 = 12.375, padded as
                // 12 px.
                val spaceSize = (WindowUtils.getScreenWidth() - margin * 3) / 8f
                binding.recyclerView.setPadding(spaceSize.toInt(), 0, spaceSize.toInt(), 0)
                val purchaseStore = PurchaseStore.getInstance()
                // Defaults to the cheapest product when there is no usable purchase record.
                var defaultSelectProduct = products.minByOrNull { it.price }
                if (purchaseStore.lastPurchasedProduct.isNotEmpty()) {
                    val lastPurchasedProduct2 = purchaseStore.lastPurchasedProduct.split(":")
                    val lastPurchasedProduct = products.firstOrNull { it.sku == lastPurchasedProduct2.first() }
                    if (lastPurchasedProduct != null) {
                        // The record holds "sku:count"; from a count of 2 on, the first product in
                        // list order priced above the last purchase is chosen, else the same sku.
                        // Example: "gem_a:2" with gem_a at 4.99 picks the first product over 4.99,
                        // falling back to gem_a.
                        defaultSelectProduct = if (lastPurchasedProduct2.last().toInt() >= 2) {
                            products.firstOrNull { it.price > lastPurchasedProduct.price } ?: lastPurchasedProduct
                        } else {
                            lastPurchasedProduct
                        }
                    }
                }
                // Clears every flag and marks only products whose sku matches the default; if
                // several match, the last one becomes selectedProduct.
                products.forEach { product ->
                    product.isSelect = false
                    if (product.sku == defaultSelectProduct?.sku) {
                        product.isSelect = true
                        selectedProduct = product
                    }
                }
                productAdapter.products.clear()
                productAdapter.products.addAll(products)
                productAdapter.notifyDataSetChanged()
                // Grid taps only change the selection; buying waits for btnBuy.
                productAdapter.onProductClick = {
                    selectedProduct = it
                }
            }
        }
    }

    override fun onPurchaseResult(info: PayManager.PurchaseInfo) {
        super.onPurchaseResult(info)
        // "1" when the two-slot row was shown, "2" for the grid layout.
        val isMinMode2 = if (binding.llFirstRecharge.visibility == View.VISIBLE) "1" else "2"
        StatisticsReporter.reportTopupSuccess(
            isMinMode2,
            entrance,
            isMinMode2,
            info.productId,
            userId
        )

        val productId = info.productId
        val purchaseStore = PurchaseStore.getInstance()
        val last = purchaseStore.lastPurchasedProduct.split(":")
        // Repeat buys of the same sku raise the count, a different sku restarts it: stored
        // "gem_a:2" plus a gem_a purchase gives "gem_a:3", a gem_b purchase gives "gem_b:1". An
        // empty record splits to [""], which never equals the product id.
        val key = if (last.first() == productId) "$productId:${last.last().toInt() + 1}" else "$productId:1"
        purchaseStore.lastPurchasedProduct = key
        // Set before finish() so the subscription redirect is skipped after a purchase.
        resultSent = true
        finish()
    }

    override fun finish() {
        if (!resultSent) {
            // Only scene types 6 and 5 redirect, passing 3 and 4 respectively to openSubs.
            if (entranceType == 6) {
                SubsMgr.getInstance().openSubs(this, 3)
            } else if (entranceType == 5) {
                SubsMgr.getInstance().openSubs(this, 4)
            }
        }
        super.finish()
    }

    override fun inflateContentView(): View {
        // Inflated without a parent; the binding is stored here, so other members that touch
        // binding depend on this running first.
        val root = layoutInflater.inflate(R.layout.ab, null, false)
        binding = ActivityBuyDialogBinding.bind(root)
        return binding.root
    }

    /**
     * The first-recharge banner buys at once, the two slots only move the selection marker and
     * selectedProduct, and btnBuy buys the current selection, doing nothing when it is null.
     */
    override fun onClick(v: View) {
        if (v == binding.subsGuide.layout) {
            val intent = Intent(this, SubsActivity::class.java)
            intent.putExtra("ENTRANCE", 10)
            startActivity(intent)
        } else if (v == binding.layoutFirstRecharge) {
            val product = v.tag
            if (product is Product) {
                buyProduct(product)
            }
        } else if (v == binding.layoutItem1) {
            binding.item1Line.setVisible(true)
            binding.item2Line.setVisible(false)
            selectedProduct = v.tag as? Product
        } else if (v == binding.layoutItem2) {
            binding.item1Line.setVisible(false)
            binding.item2Line.setVisible(true)
            selectedProduct = v.tag as? Product
        } else if (v == binding.btnBuy) {
            selectedProduct?.let {
                buyProduct(it)
            }
        }
    }

    companion object {

        /**
         * When useDefaultUserId is true the userId argument is ignored and the fixed "000" is sent
         * instead.
         */
        fun start(
            activity: Activity, entrance: String, time: Boolean = false,
            min: Boolean = false, needDiamond: Boolean = false,
            useDefaultUserId: Boolean = false, userId: String = "-1"
        ) {
            val intent = Intent(activity, BuyDialogActivity::class.java)
            intent.putExtra("time", time)
            intent.putExtra("min", min)
            intent.putExtra("entrance", entrance)
            intent.putExtra("needDiamond", needDiamond)
            intent.putExtra("userId", if (useDefaultUserId) "000" else userId)
            activity.startActivity(intent)
        }
    }
}
