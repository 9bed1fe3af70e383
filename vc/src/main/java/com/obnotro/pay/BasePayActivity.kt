/*
 * Base class for pay screens. On open it reads the entrance and user id from the intent,
 * subscribes to the goods list, and starts a goods refresh and a wallet refresh. Subclasses render
 * the results through showProducts and showFirstRechargeProducts. A purchase goes from buyProduct
 * to a pre-order on PayManager, with this screen registered as PayManager's listener so that
 * onPurchased or onError can end the loading state. A success is reported to AppsFlyer and posted
 * on EventBus.
 */
package com.obnotro.pay

import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.video.andr.R
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.Product
import app.image.ToastUtils
import app.image.ViewUtils
import app.core.data.event.PurchaseSuccessEvent
import app.im.session.GoodsManager
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.core.ext.launchSuspend
import app.pay.PayManager
import app.pay.PreOrderCallback
import app.pay.ProductListObserver
import app.im.session.WalletManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

abstract class BasePayActivity : BaseActivity(), PayManager.PayListener {
    companion object {
        /**
         * Shared by every pay screen instance; initData sets it to this screen's entrance, and
         * onPause clears it once the screen is finishing.
         */
        var currentEntrance: String? = ""
    }

    var selectedProduct: Product? = null
    val products = ArrayList<Product>()
    val extraProducts = ArrayList<Product>()
    val viewModel = ServiceFactory.getService(ApiService::class.java)
    var entrance = ""
    /**
     * Falls back to "-1" when the intent carries no userId extra.
     */
    var userId: String = "-1"

    override fun initData() {
        GoodsManager.goodsLiveData.observe(this, ProductListObserver(this))
        // The packages and the balance are fetched from the server each time a pay screen opens.
        lifecycleScope.launch { GoodsManager.invoke() }
        WalletManager.launchWalletUpdate()
        currentEntrance = entrance
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entrance = intent.getStringExtra("entrance") ?: ""
        userId = intent.getStringExtra("userId") ?: "-1"
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing screen clears the entrance, so a pause that leaves the screen alive
        // keeps it.
        if (isFinishing) {
            currentEntrance = ""
        }
    }

    override fun onCleanup() {
        PayManager.listener = null
    }

    abstract fun showProducts(product: ArrayList<Product>)

    abstract fun showFirstRechargeProducts(firstRechargeProducts: ArrayList<Product>)


    fun buyProduct(product: Product) {
        // Returns early when ViewUtils.isFastClick reports a fast click for PayManager, so a
        // double tap does not start two pre-orders.
        if (ViewUtils.isFastClick(PayManager)) return
        val sku = product.sku
        val skuDetails = PayManager.skuDetailsMap[sku]
        // A product whose sku has no entry in PayManager.skuDetailsMap cannot be bought, so the
        // user gets a toast and no loading is shown.
        if (skuDetails == null) {
            ToastUtils.showToastRes(R.string.ki)
        } else {
            showLoading()
            // Registered before the pre-order so this screen receives onPurchased or onError;
            // onCleanup clears it again.
            PayManager.listener = this
            launchSuspend(
                block = {
                    PayManager.preOrder(skuDetails)
                },
                success = PreOrderCallback(product, this, skuDetails),
                exception = PayManager.errorHandler
            )
        }
    }


    override fun onPurchased(info: PayManager.PurchaseInfo) {
        dismissLoading()
        val params = HashMap<String, Any>()
        params["af_revenue"] = info.amount

        params["af_content_type"] = "buy"
        params["af_content_id"] = info.orderId
        // Compares productId as a string with the purchase's productId; with no match, the
        // currency is sent as an empty value.
        val product = products.firstOrNull { it.productId.toString() == info.productId }
        val currencyCode = product?.currencyCode ?: ""
        params["af_currency"] = currencyCode
        AppsFlyerLib.getInstance()
            .trackEvent(BaseApplication.getApplication(), "payup_suc", params)
        EventBus.getDefault().post(PurchaseSuccessEvent())
    }


    override fun onError(error: Int) {
        // Only dismisses the loading started in buyProduct; the error code is not used.
        dismissLoading()
    }

}
