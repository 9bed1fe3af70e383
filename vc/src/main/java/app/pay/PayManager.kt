/*
 * Wraps Google Play Billing in a singleton that listens both to the billing connection and to
 * purchase updates. When the connection reports OK, it loads sku details into skuDetailsMap and
 * then reprocesses unconsumed in-app purchases, while new purchases arrive through
 * onPurchasesUpdated. Each purchase whose sku is in the map is recorded in cachedPurchaseInfo,
 * consumed if purchased, and sent to the server for verification, with failures going through
 * ErrorCallback to listener. mBillingClient and handler must be assigned before these callbacks
 * fire, and disconnects schedule reconnects with a doubling delay.
 */
package app.pay

import android.os.Handler
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.im.message.CommonUtils
import app.pay.NewbeeProductIds.NEWBEE_PACKAGES
import app.pay.SubscriptionProductIds.SUBSCRIPTION_PRODUCT_IDS
import app.im.session.GoodsManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import com.obnotro.vc.bean.OrderRequest
import com.obnotro.vc.bean.PayResponse
import com.obnotro.vc.bean.PreOderRequest
import com.obnotro.vc.bean.Product
import com.obnotro.vc.bean.VerifyOderRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

// Google Play 内购：查询商品信息、处理购买结果并提交消费
object PayManager : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * onPurchased is reached only through handlePaySuccess; onError receives a billing response
     * code, -3 for an empty purchase list, or whatever codes the verification call passes to
     * errorHandler.
     */
    interface PayListener {
        fun onPurchased(info: PurchaseInfo)
        fun onError(errorCode: Int)
    }

    /* 支付信息 */
    data class PurchaseInfo(
        val userId: Long, // 支付人，取自 obfuscatedAccountId
        val tranId: String,  // 取自 obfuscatedProfileId
        var purchaseToken: String, // 交易凭证
        val productId: String,  // 商品id
        val amount: String,  // 商品价格字符串
        var orderId: String // 谷歌订单号
    )

    /**
     * It is typed as a plain function so it can be handed straight to launchWithErrorCallback as
     * its error callback.
     */
    val errorHandler: (errorCode: Int, msg: String) -> Unit = ErrorCallback  //错误处理类

    /**
     * When this is null, onBillingServiceDisconnected schedules no reconnect, though it still
     * doubles the delay.
     */
    var handler: Handler? = null

    /**
     * Holds one purchase at a time: the first handled purchase fills it, later ones overwrite only
     * purchaseToken and orderId, and handlePaySuccess clears it.
     */
    var cachedPurchaseInfo: PurchaseInfo? = null

    var listener: PayListener? = null  // 支付回调方法

    /**
     * Every billing call here reads this, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBillingClient: BillingClient
    // 设置重新连接的开始时间未5秒，每次重连间隔时间加倍
    var retryDelayMs: Long = 5000L
        private set
    const val unknownErrorCode = -1

    /**
     * Maps each sku to its details, and also acts as a filter, because handlePurchase skips any
     * purchase whose sku is missing here.
     */
    val skuDetailsMap = HashMap<String, SkuDetails>()

    val store: ApiService = ServiceFactory.getService(ApiService::class.java)

    /**
     * Uncaught exceptions in scope coroutines are printed and logged instead of crashing the app;
     * a null message is logged as an empty string.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        XLog.e("PayManager", throwable.message ?: "")
    }

    /**
     * Coroutines launched here run on IO, so the -3 error path reaches listener.onError off the
     * main thread.
     */
    private val scope = CoroutineScope(CoroutineName("PayManager") + Dispatchers.IO + exceptionHandler)

    suspend fun querySkuDetails() {//因为要请求商品信息，所以需要开启协程
        val skuList = arrayListOf<String>()
        // 查询可售商品列表
        skuList.addAll(NEWBEE_PACKAGES)
        //谷歌的服务器返回商品信息
        val skuDetailsParams =
            SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(skuList).build()

        //启动IO线程进行SKU详情查询
        val detailsResult = withContext(Dispatchers.IO) { mBillingClient.querySkuDetails(skuDetailsParams) }
        // The clear runs before the success check, so a failed query leaves the map empty; every
        // purchase is then skipped, and getDisplayPrice falls back to the "US$" string.
        skuDetailsMap.clear()
        //检测商品信息是否请求成功，成功后存入Map
        if (detailsResult.billingResult.isSuccess()) {
            detailsResult.skuDetailsList?.forEach { skuDetails ->
                skuDetailsMap[skuDetails.sku] = skuDetails
            }
            XLog.i("PayManager", "SkuDetails 内购获取成功:$skuDetailsMap")
            // Pending purchases are processed only after a successful in-app query, so their skus
            // can be looked up in the map.
            queryPurchasesDetail()
        }

        skuList.clear()
        skuList.addAll(SUBSCRIPTION_PRODUCT_IDS)
        // 订阅查询沿用内购的查询参数
        val subsResult = withContext(Dispatchers.IO) { mBillingClient.querySkuDetails(skuDetailsParams) }

        //检测订阅信息是请求成功，成功后将内购查询结果存入Map
        if (subsResult.billingResult.isSuccess()) {
            detailsResult.skuDetailsList?.forEach { skuDetails ->
                skuDetailsMap[skuDetails.sku] = skuDetails
            }
            XLog.i("PayManager", "SkuDetails 订阅获取成功:$skuDetailsMap")
        }
    }

    // 支付结果回调。成功时逐一处理购买，失败时回调错误
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.isSuccess()) {
            scope.launch {
                // An empty list reports -3, and the forEach below then runs as a no-op.
                if (purchases.isNullOrEmpty()) {
                    // -3：购买列表为空
                    errorHandler(-3, "list empty")
                }
                purchases?.forEach { this@PayManager.handlePurchase(it) }
            }
        } else {
            // Any non-OK code, including a user cancellation, is reported synchronously on the
            // billing callback thread.
            errorHandler(billingResult.responseCode, billingResult.debugMessage)
        }
    }

    // BillingClient 连接完成回调
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        XLog.i("PayManager", "onBillingSetupFinished code = ${billingResult.responseCode} ,  msg = ${billingResult.debugMessage}")
        // 连接成功，立刻去查询商品信息
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A non-OK setup result is only logged; nothing here retries it.
            scope.launch {
                querySkuDetails()
            }
        }
    }

    // 连接断开后延时重连，每次间隔加倍，最长30分钟
    override fun onBillingServiceDisconnected() {
        XLog.i("PayManager", "onBillingServiceDisconnected:$retryDelayMs")
        // Example of the delays: 5000, 10000, 20000 and so on up to 1280000 ms, after which every
        // delay is capped at 1800000 ms.
        handler?.postDelayed(BillingReconnectTask(this), retryDelayMs)
        retryDelayMs = min(retryDelayMs * 2, 30 * 60 * 1000L)
    }

    /*
    * 内购消费提交
    * 内购商品需要进行消费提交，否则购买会被退款
    */
    private suspend fun consumePurchase(purchase: Purchase) {
        // The consume call is suspending, so handlePurchase waits for it before starting
        // verification.
        val consumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                .build()
        //发起消耗请求
        mBillingClient.consumePurchase(consumeParams)
    }

    /** The package a short pay sheet offers: the cheapest regular one the server lists. */
    fun getDefaultProduct(): Product? = GoodsManager.goodsLiveData.value?.filter { !it.isFirstRecharge }?.minByOrNull { it.price }

    /** While the first-recharge offer stands the buy dialog shows it; otherwise a call short of money gets the short pay sheet. */
    fun useBuyDialog(): Boolean = GoodsManager.hasOneTimeOffer

    // 获得价格字符串。
    fun getDisplayPrice(product: Product): String {
        //通过商品id，获取商品的适合国家的价格字符串
        return skuDetailsMap[product.sku]?.price ?: "US$${product.price}"
    }

    /**
     * Looks up the purchase's first sku, refreshes cachedPurchaseInfo, consumes the purchase if it
     * is completed, then launches server verification using the cached fields.
     */
    private suspend fun handlePurchase(purchase: Purchase) {

        //得到商品信息，检验是否是内购商品
        val skuDetails = skuDetailsMap[purchase.skus.first()]

        if (skuDetails == null) {
            XLog.i("PayManager", "属于订阅商品，不是内购商品")
            return
        }
        // If a cached purchase is still uncleared, its userId, tranId, productId and amount are
        // kept, and only the token and order id are taken from this purchase.
        if (cachedPurchaseInfo == null) {
            val accountIdentifiers = purchase.accountIdentifiers

            cachedPurchaseInfo = PurchaseInfo(
                accountIdentifiers?.obfuscatedAccountId?.toLongOrNull() ?: 0,
                accountIdentifiers?.obfuscatedProfileId ?: "",
                purchase.purchaseToken,
                skuDetails.sku,
                skuDetails.price,
                purchase.orderId
            )
        }
        cachedPurchaseInfo?.apply {
            purchaseToken = purchase.purchaseToken
            orderId = purchase.orderId
        }

        //检验购买状态
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // A purchase in any other state, such as pending, is not consumed but is still sent
            // for verification.
            consumePurchase(purchase)
        }

        //通知服务器请求验证
        CommonUtils.launchWithErrorCallback(
            block = {
                // Only the tranId, purchaseToken, price and orderId of the cached purchase are sent.
                val (_, tranId, purchaseToken, _, price, orderId) = cachedPurchaseInfo!!
                store.verifyGoogleProduct(
                    VerifyOderRequest(tranId, orderId, BaseApplication.getApplication().packageName, purchaseToken, price)
                )
            },
            success = PayResponseCallback,
            error = errorHandler
        )
    }

    // 查询未消费的内购商品并逐一处理
    private suspend fun queryPurchasesDetail() {
        //未消费的内购商品（即已经付款，还没进行消费）
        XLog.i("PayManager", "开始处理未消费的商品和订阅")

        // Only in-app purchases are queried here; subscriptions are not.
        val params = mBillingClient.queryPurchasesAsync("inapp")
        if (!params.billingResult.isSuccess()) {
            return
        }
        params.purchasesList.forEach { handlePurchase(it) }
    }

    /**
     * Asks the server for a Google pre-order of this sku; the amount sent is priceAmountMicros
     * divided by 1000.
     */
    suspend fun preOrder(sku: SkuDetails): PayResponse = store.createGooglePreorder(
        PreOderRequest(
            "VCOIN_RECHARGE",
            sku.priceAmountMicros.toFloat() / 1000f,
            sku.priceCurrencyCode,
            sku.sku,
            "buy diamond",
            "none",
            null
        )
    )

    /** The server order of a pre-order (OrderSuspend's request), which PreOrderCallback makes before the purchase sheet. */
    suspend fun createOrder(product: Product, response: PayResponse) = store.createOrder(
        OrderRequest(product.productId, response.tranId!!, product.price, product.currencyCode, product.amount)
    )

    /** The server confirmed the order: the cached purchase is done and the listener is told. */
    fun handlePaySuccess(info: PurchaseInfo) {
        // Clearing it lets the next handlePurchase build fresh info from its own purchase instead
        // of reusing this one's ids.
        cachedPurchaseInfo = null
        listener?.onPurchased(info)
    }

    //是否返回成功
    private fun BillingResult.isSuccess() = responseCode == BillingClient.BillingResponseCode.OK
    /**
     * Exposes the private extension as an ordinary function, named isSuccessResult for Java
     * callers.
     */
    @JvmName("isSuccessResult") fun isSuccess(result: BillingResult) = result.isSuccess()

    //错误处理传进来
    object ErrorCallback : (Int, String) -> Unit {
        // Only the code reaches the listener, and the message is only logged; with a null listener
        // the error is dropped after logging.
        override fun invoke(errorCode: Int, msg: String) {
            XLog.i("PayManager", "onError: $errorCode $msg")
            listener?.onError(errorCode)
        }
    }
}
