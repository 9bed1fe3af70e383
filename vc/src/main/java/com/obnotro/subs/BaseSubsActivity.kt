/*
 * Base screen for subscription offers: a page carousel driven by AutoPagerController and a shared
 * AutoTimer, a CircleIndicator, and billing callbacks from a SubsClient. Subclasses must assign
 * viewPager and indicatorView in initViews, and must assign subsClient before initData runs,
 * because these are lateinit and are used right away. initView reads the entrance extra from the
 * intent, builds the carousel from createHolderAdapter, and opens the first page whose ids contain
 * that entrance. A completed purchase starts server verification, an AppsFlyer revenue event and a
 * statistics report. Any SubsEvent on the EventBus closes the screen.
 */
package com.obnotro.subs

import android.text.TextUtils
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.appsflyer.AppsFlyerLib
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseActivity
import com.obnotro.common.base.BaseApplication
import com.obnotro.subs.widget.AutoPagerPageChangeCallback
import com.obnotro.subs.widget.AutoTimer
import app.event.SubsEvent
import app.statistics.StatisticsReporter
import app.subs.SubsMgr
import app.subs.SubsPrivileges
import app.subs.SubsRefreshTask
import subs.carousel.AutoPagerController
import subs.carousel.CarouselAdapterSource
import me.relex.circleindicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseSubsActivity : BaseActivity(), AutoPagerController.OnPageChangedListener, SubsClient.BillingCallback {

    /**
     * TimerFactory is the lazy initializer, so a single AutoTimer is created on first access
     * through autoTimer. The same instance goes to the page controller and is added to and removed
     * from the lifecycle.
     */
    private val timer = lazy(TimerFactory)

    lateinit var viewPager: ViewPager2

    lateinit var indicatorView: CircleIndicator

    lateinit var subsClient: SubsClient

    /**
     * Stays at -1 when the intent has no "ENTRANCE" extra, and is then matched against page ids
     * like any other value.
     */
    var entrance = DEFAULT_ENTRANCE


    companion object {
        private const val DEFAULT_ENTRANCE = -1

        @JvmField
        val DEFAULT_POSITION = 0
    }

    abstract fun initViews()

    open fun createHolderAdapter(): CarouselAdapterSource<SubsHolder>? {
        return null
    }

    override fun onPageChanged(index: Int, totalCount: Int) {
        indicatorView.animatePageSelected(index)
    }

    open val pageItems: List<SubsPrivileges.PrivilegeItem>?
        get() = null

    val autoTimer: AutoTimer
        get() = timer.value

    override fun initData() {
        lifecycle.addObserver(subsClient)
        lifecycle.addObserver(autoTimer)
    }

    override fun initView() {
        // Read before initViews so subclasses can already use entrance while building their views.
        entrance = intent.getIntExtra("ENTRANCE", DEFAULT_ENTRANCE)
        initViews()
        val pageController = AutoPagerController<SubsHolder>(viewPager, autoTimer)
        pageController.listener = this
        val items = pageItems
        // With no adapter source, the pager gets no adapter, but indicators and the entrance
        // scroll below still run.
        val adapterSource = createHolderAdapter()
        if (adapterSource != null) {
            pageController.adapter = adapterSource
            val carouselAdapter = AutoPagerController.CarouselAdapter(adapterSource)
            pageController.carouselAdapter = carouselAdapter
            pageController.pager.adapter = carouselAdapter
            pageController.pager.registerOnPageChangeCallback(AutoPagerPageChangeCallback(pageController))
            // Starts at page 0; the entrance lookup below may move the pager to a later page.
            pageController.scrollToPosition(0)
        }

        // The indicator count comes from pageItems, read once above, not from the adapter's item
        // count.
        if (!items.isNullOrEmpty()) {
            indicatorView.createIndicators(items.size, 0)
            // Jump to the first page that belongs to the entrance this screen was opened from
            for (i in items.indices) {
                if (items[i].ids.contains(entrance)) {
                    pageController.scrollToPosition(i)
                    return
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors initData, removing the same subsClient and the same lazily created timer
        // instance.
        lifecycle.removeObserver(subsClient)
        lifecycle.removeObserver(autoTimer)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread; any SubsEvent finishes the screen, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVip(event: SubsEvent) {
        finish()
    }

    override fun onBillingError(errorCode: Int) {
        XLog.log("SubsMgr", "onSubscribeFail：$errorCode")
    }

    override fun onSkuDetails(skuList: List<SkuDetails>) {

    }

    override fun onConnected() {

    }

    override fun onDisconnected() {

    }

    /**
     * purchase.skus.first() is used both for verification and for the SkuDetails lookup, so both
     * describe the same first sku.
     */
    override fun onPurchase(purchase: Purchase) {
        val orderId = purchase.orderId
        runOnUiThread(SubsRefreshTask(this))
        val token = purchase.purchaseToken
        // dismissLoading is passed as a function reference for SubsMgr to call.
        SubsMgr.getInstance().orderVerificationCoroutine(
            this,
            orderId,
            token,
            purchase.skus.first(),
            ::dismissLoading
        )
        // The lookup uses subsClient's cached details list. If the sku is not in it, the AppsFlyer
        // event is skipped, but reportPurchase still runs.
        val skuDetail: SkuDetails? = subsClient.skuDetailsList.find { TextUtils.equals(purchase.skus.first(), it.sku) }
        if (skuDetail != null) {
            val eventValues = HashMap<String, Any>()
            eventValues["af_revenue"] = skuDetail.priceAmountMicros / 1000f
            eventValues["af_content_type"] = "sub"
            eventValues["af_content_id"] = purchase.orderId
            eventValues["af_currency"] = skuDetail.priceCurrencyCode
            AppsFlyerLib.getInstance().trackEvent(BaseApplication.application, "payup_suc", eventValues)
        }
        reportPurchase(purchase.skus.firstOrNull() ?: "", "1", purchase.orderId)
    }

    fun reportPurchase(productId: String, result: String, orderId: String) {
        // The result string goes in as tab, the orderId as relativeObj, and entrance is always "2"
        // here, not the entrance field.
        StatisticsReporter.reportWithDefaults("j005", productId, relativeObj = orderId, tab = result, entrance = "2")
    }

    /**
     * A singleton implementing the function type, so it can be handed to lazy directly as the
     * initializer.
     */
    private object TimerFactory : () -> AutoTimer {
        override fun invoke(): AutoTimer {
            return AutoTimer(4000L)
        }
    }
}
