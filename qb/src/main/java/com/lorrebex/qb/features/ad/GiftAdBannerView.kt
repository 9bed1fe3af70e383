/*
 * Shows the ads for a gift id, or the default ads if there are none, either as a paging banner of
 * image ads or as a single text line. showAds keeps only ads that are live now, puts SVGA
 * resources before the others and reports exposures. The banner then calls back into this view on
 * page selection and click to report shows and clicks.
 */
package com.lorrebex.qb.features.ad

import android.content.Context
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.utils.ClockUtil
import com.lorrebex.qb.databinding.LayoutGiftBannerAdBinding
import com.lorrebex.qb.manager.AnalyticsManager
import com.lorrebex.qb.manager.GiftRepository
import com.lorrebex.qb.widget.Banner

/**
 * 礼物广告横幅 View。
 */
class GiftAdBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Banner.Callback {

    /**
     * Inflated with attachToParent set to true, so the layout's views are already children of this
     * view after construction.
     */
    private val binding = LayoutGiftBannerAdBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Keys are banner page positions, so each position reports a show at most once.
     */
    private val shownAdIds = SparseBooleanArray()

    override fun onPageSelected(position: Int) {
        if (!shownAdIds.get(position)) {
            shownAdIds.put(position, true)
            AnalyticsManager.reportShow()
        }
    }

    /**
     * reset is called before reportClick on the same analytics object.
     */
    override fun onBannerClick(adsResponse: BannerBean) {
        AnalyticsManager.apply {
            reset()
            reportClick("1", adsResponse.id.toString())
        }
    }

    /**
     * 显示广告
     * @param giftId 当前礼物ID
     */
    fun showAds(giftId: Int) {
        // 没有对应的广告时使用默认广告
        val ads = GiftRepository.getAdsByPosition().get(giftId)?.takeIf { it.isNotEmpty() }
            ?: GiftRepository.getDefaultAds().takeIf { it.isNotEmpty() }
            ?: run {
                binding.text.visibility = GONE
                binding.banner.visibility = GONE
                return
            }

        val svgaAds = mutableListOf<BannerBean>()
        val normalAds = mutableListOf<BannerBean>()
        var textAd: BannerBean? = null

        // The time window includes both ends: with startTime 100 and endTime 200, a now of 200
        // still counts.
        ads.forEach { ad ->
            val nowInMillis = ClockUtil.now()
            if (ad.startTime <= nowInMillis && nowInMillis <= ad.endTime) {
                if (ad.resource.isNullOrEmpty()) {
                    // Only the first live ad without a resource becomes the text ad, and its
                    // exposure is reported only if it is actually shown.
                    if (textAd == null) textAd = ad
                } else if (ad.resource!!.contains("svga")) {
                    svgaAds.add(ad)
                    AnalyticsManager.reportExpose("1", ad.id.toString())
                } else {
                    normalAds.add(ad)
                    AnalyticsManager.reportExpose("1", ad.id.toString())
                }
            }
        }

        // SVGA ads come first, then the rest, and each group keeps its source order.
        var adList = svgaAds + normalAds
        adList = ArrayList(adList)
        when {
            adList.size > 0 -> {
                binding.text.visibility = GONE
                binding.banner.visibility = VISIBLE
                binding.banner.bindData(
                    adList,
                    4,
                    this
                )
            }

            textAd != null -> {
                binding.text.visibility = VISIBLE
                binding.text.text = textAd!!.text
                // textAd is a var captured by the lambda, so it cannot be smart-cast and needs the
                // non-null assertion.
                binding.text.setOnClickListener { view -> onTextAdClick(textAd!!, this, view) }
                binding.banner.visibility = GONE
                AnalyticsManager.reportExpose("1", textAd!!.id.toString())
            }

            else -> {
                binding.text.visibility = GONE
                binding.banner.visibility = GONE
            }
        }
    }

    /**
     * The click is reported before the ad link is opened.
     */
    private fun onTextAdClick(ad: BannerBean, v: GiftAdBannerView, view: View) {
        AnalyticsManager.reportClick("1", ad.id.toString())
        AdManager.openAd(
            v.context, ad.link, ad.title
        )
    }

}
