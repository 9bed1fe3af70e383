/*
 * Full-window retention page opened by the VIP offer page, selling the same default SKU. A
 * ViewPager carousel of VIP cards advances automatically through a main-looper Handler that
 * re-posts a single message code. The first step comes after 3500 ms, later ones every 5500 ms,
 * and the carousel wraps from the last card to the first. Each page selection goes through
 * showCard to update the description and the progress indicator. Cancel and a completed purchase
 * both set RESULT_OK, which tells the caller to close as well. Pending scroll messages are dropped
 * in onDestroy.
 */
package com.lorrebex.qb.features.subs

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.lorrebex.libs.utils.CoinFormatter
import com.lorrebex.libs.utils.ScreenUtils
import com.lorrebex.libs.utils.SkuConfig
import com.lorrebex.qb.R
import com.lorrebex.qb.stylePrivacy
import com.lorrebex.qb.databinding.ActivityVipExperiencceCardStayBinding
import com.lorrebex.qb.manager.VipNavigator
import com.lorrebex.qb.manager.WalletManager

class SubsVipExperienceStayActivity : BaseSubsActivity<ActivityVipExperiencceCardStayBinding>() {
    override fun getSkus(): List<String> = listOf(
        SkuConfig.defaultSku()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.attributes = window.attributes.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    override fun onPurchaseComplete(sku: String, orderId: String, purchaseToken: String) {
        // The result is set before the base handler runs, so it is already in place should that
        // handler finish this page.
        setResult(Activity.RESULT_OK)
        super.onPurchaseComplete(sku, orderId, purchaseToken)
        WalletManager.refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.vpContent.adapter = NormalSubsActivity.GoodsPagerAdapter(cards,imageHeight = ScreenUtils.dpToPx(90))
        // Worked example: on a 1080 px screen where dpToPx(90) is 270 and dpToPx(50) is 150, each
        // side gets (1080 - 270 - 150) / 2 = 330 px.
        val recyclerViewPadding =
            (ScreenUtils.screenWidth() - ScreenUtils.dpToPx(90) - ScreenUtils.dpToPx(50)) / 2
        binding.vpContent.setPadding(recyclerViewPadding, 0, recyclerViewPadding, 0)
        binding.vpContent.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Only selection matters here, so the two other callbacks are left empty.
            override fun onPageSelected(position: Int) {
                onCardSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.vpContent.setPageTransformer(false,CardPageTransformer())
        binding.vpContent.setPageMargin(ScreenUtils.dpToPx(20))

        binding.progressView.inColor = Color.parseColor("#FF9436FF")
        binding.progressView.noInColor = Color.parseColor("#33000000")
        // The indicator has one page per card, matching the adapter's data.
        binding.progressView.page = cards.size

        // 隐私提示
        stylePrivacy(binding.tvPrivacyService)

        // Queued through post, so the 3500 ms countdown starts only after this setup pass has
        // finished.
        binding.vpContent.post {
            startAutoScroll()
        }
        // Page 0 is already current, so no selection callback fires; showCard(0) fills in the
        // first card's text directly.
        binding.vpContent.currentItem = 0
        showCard(0)

        // 底部按钮文案
        binding.tvCancel.setOnClickListener(::onCancelClicked)
        binding.tvPrice.text = getString(R.string.vipPriceTextStay,CoinFormatter.format(VipNavigator.priceOf(SkuConfig.defaultSku())))
        binding.tvOk.setOnClickListener(::onOkClicked)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending scroll message; without this the handler keeps re-posting itself and
        // touching views after the page is gone.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    private fun onCardSelected(index: Int) {
        showCard(index);
    }

    private val scrollMessage = 1;

    /**
     * Each handled scroll message schedules the next one, so once started exactly one message is
     * pending at a time.
     */
    private val scrollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg);
            if (msg.what == scrollMessage) {
                val currentItem: Int = binding.vpContent.currentItem;
                val itemCount: Int = binding.vpContent.adapter!!.count;
                // Wraps around: with 4 cards, item 3 goes back to 0, and items 0 to 2 move to the
                // next one.
                val nextItem: Int = if (currentItem == itemCount - 1) 0 else currentItem + 1;
                binding.vpContent.currentItem = nextItem;
                this.sendEmptyMessageDelayed(scrollMessage, 5500);
            }
        }
    }

    private fun startAutoScroll() {
        scrollHandler.sendEmptyMessageDelayed(scrollMessage, 3500);
    }

    fun onCancelClicked(view: View) {
        // Cancel also reports RESULT_OK, so the offer page that launched this one closes along
        // with it.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun onOkClicked(view: View) {
        purchaseSku(getSkus()[0])
    }

    private fun showCard(index: Int) {
        // The index must be within cards; the pager and the indicator are both sized from this
        // same list.
        binding.tvSubsDes.text = cards[index].description
        binding.progressView.position = index
    }

    /**
     * Set at construction, so it is ready before initView reads it, even though it is declared
     * last.
     */
    private val cards = VipNavigator.vipCards()
}
