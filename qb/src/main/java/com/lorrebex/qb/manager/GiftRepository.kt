package com.lorrebex.qb.manager

import com.lorrebex.libs.net.BannerBean
import gift.Gift

/** The gift catalogue's state: the gift selected in the gift panel and the ads shown per gift. */
object GiftRepository {
    val Instance get() = this

    private var current = Gift()
    private val adsByGift = HashMap<Int, List<BannerBean>>()
    private var defaultAds: List<BannerBean> = emptyList()

    fun currentGift(): Gift = current

    fun selectGift(gift: Gift) {
        current = gift
    }

    /** Ads by gift id. */
    fun getAdsByPosition(): Map<Int, List<BannerBean>> = adsByGift

    /** Ads for gifts that have none of their own. */
    fun getDefaultAds(): List<BannerBean> = defaultAds

    fun setAds(byGift: Map<Int, List<BannerBean>>, defaults: List<BannerBean>) {
        adsByGift.clear()
        adsByGift.putAll(byGift)
        defaultAds = defaults
    }
}
