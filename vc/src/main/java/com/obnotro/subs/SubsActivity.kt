/*
 * Shows a subscription screen with three offers and fills their prices from store results.
 * initViews creates the SubsClient and the carousel, and preInit binds the view model's three
 * offer LiveData values and purchaseResult to observers. initData then posts placeholder offers
 * and reports a view event. When SKU details arrive, onSkuDetails rebuilds each offer with its
 * store price, a per-week price and a percentage saving measured against the productIds[2] price,
 * and then posts purchaseResult. Carousel selections are pushed into the shared adapter, and
 * onPurchase reports a success event.
 */
package com.obnotro.subs

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.video.andr.R
import com.obnotro.subs.widget.SubsView
import com.obnotro.vc.databinding.ActivitySubsBinding
import app.pay.SubscriptionProductIds
import app.subs.SubsAdapter
import app.subs.SubsViewBean
import app.subs.SubsMgr
import app.subs.SubsNoopObserver
import app.subs.SubsDetailObserver
import app.subs.SubsSummaryObserver
import app.subs.SubsItemObserver
import app.subs.SubsCloseClickListener
import app.subs.SubsPurchaseClickListener
import app.subs.SubsPrivileges
import app.subs.UserAgreementSpan
import app.subs.PrivacyPolicySpan
import subs.carousel.CarouselAdapterSource
import subs.carousel.SubsSelector
import app.image.ResourceUtils
import app.image.setSpanSafe
import app.chat.room.controller.ClickableLinkMovementMethod
import app.statistics.StatisticsReporter
import app.im.message.updateValue as update
import java.math.BigDecimal
import kotlin.math.floor

class SubsActivity : BaseSubsActivity() {
    /**
     * Built lazily on first use, then shared by the adapter and getPageItems so both see the same
     * list.
     */
    private val subsItems by lazy { SubsPrivileges.getPrivileges() }
    lateinit var binding: ActivitySubsBinding
    lateinit var carousel: SubsSelector
    private lateinit var viewModel: SubsViewModel
    /**
     * This initializer reads subsItems while the object is being built, so the lazy list is
     * created at construction. createHolderAdapter hands out this same instance.
     */
    private val subsAdapter = SubsAdapter(subsItems)
    /**
     * Read once when the activity object is created. initData clears the stored preference but
     * does not change this field.
     */
    private var showGuideFlag = SubsMgr.getInstance().isFirstShow
    /**
     * Also captured at construction. onPurchase clears the stored preference, but this field keeps
     * its value for the life of this instance.
     */
    private var purchaseFromGuide = SubsMgr.getInstance().isFirstSuccess

    companion object {
        const val DEFAULT_ENTRANCE2 = 0

        @JvmStatic
        fun start(context: Context, entrance: Int) {
            // Only the entrance value is added, under the "ENTRANCE" extra.
            val intent = Intent(context, SubsActivity::class.java)
            intent.putExtra("ENTRANCE", entrance)
            context.startActivity(intent)
        }
    }

    override fun preInit() {
        // initData and onSkuDetails both read the lateinit viewModel, so reading it before this
        // assignment throws UninitializedPropertyAccessException. Because the observers use this
        // activity as their owner, they only receive updates while the activity is at least
        // started, and they are removed on destroy.
        viewModel = ViewModelProvider(this).get(SubsViewModel::class.java)
        viewModel.weeklyOffer.observe(this, SubsDetailObserver(this))
        viewModel.monthlyOffer.observe(this, SubsSummaryObserver(this))
        viewModel.yearlyOffer.observe(this, SubsItemObserver(this))
        viewModel.purchaseResult.observe(this, SubsNoopObserver.INSTANCE)
    }

    override fun initData() {
        super.initData()
        val viewModel = viewModel
        // productIds is read from subsClient, which initViews assigns, so the placeholders depend
        // on initViews having run first.
        val billingUtil = subsClient
        // Placeholder offers shown until onSkuDetails delivers store prices. The fixed strings
        // here are replaced once real details arrive.
        viewModel.weeklyOffer.update(
            SubsViewBean(
                billingUtil.productIds[0],
                viewModel.yearlyPrice,
                2,
                ResourceUtils.getString(R.string.cb),
                ResourceUtils.getString(R.string.t9, "$1.15"),
                ResourceUtils.getString(R.string.vm, "88%"),
                "",
                SubsMgr.getInstance().getDiamondBySku(billingUtil.productIds[0])
            )
        )
        viewModel.monthlyOffer.update(
            SubsViewBean(
                billingUtil.productIds[1],
                viewModel.monthlyPrice,
                1,
                ResourceUtils.getString(R.string.q_),
                ResourceUtils.getString(R.string.t9, "$3.99"),
                ResourceUtils.getString(R.string.vm, "60%"),
                "",
                SubsMgr.getInstance().getDiamondBySku(billingUtil.productIds[1])
            )
        )
        viewModel.yearlyOffer.update(
            SubsViewBean(
                billingUtil.productIds[2],
                viewModel.weeklyPrice,
                0,
                "",
                "",
                "",
                "",
                SubsMgr.getInstance().getDiamondBySku(billingUtil.productIds[2])
            )
        )
        // Posted after the three offers, matching the order used in onSkuDetails.
        viewModel.purchaseResult.update(Any())
        // The first-show preference is cleared here, so only the first visit reports "1" and every
        // later visit reports "2".
        val entranceStr = if (showGuideFlag) {
            SubsMgr.getInstance().isFirstShow = false
            "1"
        } else {
            "2"
        }
        // The entrance value is sent as its decimal string next to the first-visit marker.
        StatisticsReporter.reportWithDefaults(
            "f000_vip_guide",
            entranceStr,
            entrance.toString()
        )
    }

    /**
     * binding is lateinit and is set in createContentView, so that method must run before this
     * one.
     */
    override fun initView() {
        super.initView()
        val freeTrialDesp = ResourceUtils.getString(R.string.xc)
        val termOfServiceStr = ResourceUtils.getString(R.string.yc)
        val privacyPolicyStr = ResourceUtils.getString(R.string.tv)
        val spannableString = SpannableStringBuilder(freeTrialDesp)
        val termOfService = UserAgreementSpan(this, termOfServiceStr)
        // The span covers the first occurrence of each link text inside the description string.
        val freeTrailIndex = freeTrialDesp.indexOf(termOfServiceStr)
        // The end is exclusive and equals start plus the text length. For example, link text of 5
        // characters found at index 20 covers 20 to 25.
        val freeTrailLength = freeTrialDesp.indexOf(termOfServiceStr) + termOfServiceStr.length
        spannableString.setSpanSafe(
            termOfService,
            freeTrailIndex,
            freeTrailLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val privacyPolicy = PrivacyPolicySpan(this, privacyPolicyStr)
        // The privacy text is searched on its own in the same description, so the two links can
        // appear in either order.
        val privacyPolicyIndex = freeTrialDesp.indexOf(privacyPolicyStr)
        val privacyPolicyLength = freeTrialDesp.indexOf(privacyPolicyStr) + privacyPolicyStr.length
        spannableString.setSpanSafe(
            privacyPolicy,
            privacyPolicyIndex,
            privacyPolicyLength,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.descriptionText.text = spannableString
        val movementMethod = ClickableLinkMovementMethod()
        // The same movement method is set both as the link-touch handler and as the regular one,
        // so taps on the spans are handled.
        binding.descriptionText.setLinkTouchMovementMethod(movementMethod)
        binding.descriptionText.movementMethod = movementMethod
        // Both click listeners receive this activity and handle the taps.
        binding.titleText.setOnClickListener(SubsPurchaseClickListener(this))
        binding.priceText.setOnClickListener(SubsCloseClickListener(this))
        // A value of -1 makes the button animation loop without end.
        binding.videoView.setLoops(-1)
        // The looping animation is loaded from a raw resource after the loop count is set.
        binding.videoView.loadRawResource(R.raw.subs_continue_btn)
    }

    override fun initViews() {
        // The client is created here, before the carousel and the statistics call below, because
        // both read its productIds.
        this.subsClient = SubsClient(SubscriptionProductIds.SUBSCRIPTION_PRODUCT_IDS, this)
        viewPager = binding.viewpager
        indicatorView = binding.viewIndicator
        // The selector picks among these three views, listed in this order.
        carousel = SubsSelector(
            listOf(
                binding.yearlyView,
                binding.benefitsView,
                binding.monthlyView
            ), 1
        )
        val listener = object :
            SubsSelector.OnSubsSelectedListener {
            // Each selection stores the chosen view in the shared adapter and calls
            // notifyDataSetChanged on the pager's adapter so the pages rebind. If the pager has no
            // adapter yet, the safe call does nothing.
            override fun onSelected(v: SubsView) {
                subsAdapter.subsView = v
                viewPager.adapter?.notifyDataSetChanged()
            }
        }
        // Called once by hand before being attached, so the adapter has a selection before any
        // user change.
        listener.onSelected(carousel.selectedView)
        carousel.listener = listener

        // The three product IDs are joined with "#", so IDs a, b and c are reported as "a#b#c".
        StatisticsReporter.reportWithDefaults(
            "f000",
            subsClient.productIds[0] + "#" + subsClient.productIds[1] + "#" + subsClient.productIds[2],
            tab = "1",
            entrance = "2"
        )
    }

    /**
     * Every method that touches binding depends on this inflation having happened first.
     */
    override fun createContentView(): View {
        binding = ActivitySubsBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun createHolderAdapter(): CarouselAdapterSource<SubsHolder> {
        return subsAdapter
    }

    /**
     * Returns the same list the adapter was built with, so the pages and the adapter always agree
     * on their items.
     */
    override val pageItems: List<SubsPrivileges.PrivilegeItem>
        get() = subsItems

    /**
     * The base handler runs first, and the success event is reported after it.
     */
    override fun onPurchase(purchase: Purchase) {
        super.onPurchase(purchase)
        var fromGuide = "2"
        // As with the first-show flag, only the first successful purchase after the preference was
        // set reports "1".
        if (purchaseFromGuide) {
            SubsMgr.getInstance().isFirstSuccess = false
            fromGuide = "1"
        }
        StatisticsReporter.reportWithDefaults(
            "t000_vip_suc",
            fromGuide,
            entrance.toString()
        )
    }

    override fun onSkuDetails(skuList: List<SkuDetails>) {
        // Inside run, weeklyPrice, monthlyPrice, the offers and purchaseResult resolve to view
        // model members, so the prices set in the first pass are stored on the view model.
        viewModel.run {
            subsClient.let { client ->
                var weeklyMicros = 0L
                // The order of the entries in skuList does not matter, because all prices are
                // gathered before any offer is built.
                skuList.forEach {
                    // Only the productIds[2] entry sets weeklyMicros, which both saving
                    // percentages use as their base. An SKU that matches none of the IDs is
                    // ignored in both passes.
                    if (TextUtils.equals(it.sku, client.productIds[2])) {
                        weeklyMicros = it.priceAmountMicros
                        weeklyPrice = it.price
                    } else if (TextUtils.equals(it.sku, client.productIds[1])) {
                        monthlyPrice = it.price
                    }
                }
                skuList.forEach {
                    when (it.sku) {
                        // Matching is by string equality. If the same SKU appears more than once,
                        // each entry updates the offer again, so the last one wins. Dividing
                        // micros by 52,000,000 spreads the price over 52 weeks and converts micros
                        // to currency units: 59,990,000 micros gives about 1.1536, which
                        // ROUND_DOWN cuts to 1.15.
                        client.productIds[0] -> {
                            // Price per week and the saving compared to the weekly plan
                            val price = BigDecimal((it.priceAmountMicros / 5.2E7f).toString())
                                .setScale(2, BigDecimal.ROUND_DOWN).toFloat()
                            val content = ResourceUtils.getString(
                                R.string.t9,
                                formatPrice(price, it.priceCurrencyCode)
                            )
                            // The saving compares against 52 weekly payments. With weeklyMicros
                            // 4,990,000 the base is 259,480,000, so 59,990,000 gives a ratio of
                            // about 0.2312, and floor(76.88) produces "76%".
                            val off = ResourceUtils.getString(
                                R.string.vm,
                                "${floor(100f - it.priceAmountMicros * 1.0f / (weeklyMicros * 52.0f) * 100f).toInt()}%"
                            )
                            weeklyOffer.update(
                                SubsViewBean(
                                    it.sku,
                                    it.price,
                                    2,
                                    ResourceUtils.getString(R.string.cb),
                                    content,
                                    off,
                                    "",
                                    SubsMgr.getInstance().getDiamondBySku(client.productIds[0])
                                )
                            )
                        }
                        client.productIds[1] -> {
                            // Per-week price over 4 weeks in a month: micros divided by 4 and by
                            // 1,000,000. For example, 15,990,000 micros gives 3.9975, kept as
                            // 3.99.
                            val price = BigDecimal((it.priceAmountMicros / 4E6f).toString())
                                .setScale(2, BigDecimal.ROUND_DOWN).toFloat()
                            val content = ResourceUtils.getString(
                                R.string.t9,
                                formatPrice(price, it.priceCurrencyCode)
                            )
                            // The saving here compares against 4 weekly payments. With
                            // weeklyMicros 4,990,000, 15,990,000 divided by 19,960,000 is about
                            // 0.8011, and floor(19.89) produces "19%".
                            val off = ResourceUtils.getString(
                                R.string.vm,
                                "${floor(100f - it.priceAmountMicros * 1.0f / (4 * weeklyMicros) * 100f).toInt()}%"
                            )
                            monthlyOffer.update(
                                SubsViewBean(
                                    it.sku,
                                    it.price,
                                    1,
                                    ResourceUtils.getString(R.string.q_),
                                    content,
                                    off,
                                    "",
                                    SubsMgr.getInstance().getDiamondBySku(client.productIds[1])
                                )
                            )
                        }
                        client.productIds[2] -> {
                            // This offer gets the store price and diamond value, but its label,
                            // per-week and saving texts are left empty.
                            yearlyOffer.update(
                                SubsViewBean(
                                    it.sku,
                                    it.price,
                                    0,
                                    "",
                                    "",
                                    "",
                                    "",
                                    SubsMgr.getInstance().getDiamondBySku(client.productIds[2])
                                )
                            )
                        }
                    }
                }
            }
            // Posted after the offers on every SKU result, so its observer always runs after the
            // offer views have been refreshed.
            purchaseResult.update(Any())
        }
    }
}
