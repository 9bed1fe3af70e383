package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.net.EmptyRequest
import gift.Gift

/** The gift catalogue's state: the gift selected in the gift panel and the ads shown per gift. */
object GiftRepository {
    val Instance get() = this

    private var current = Gift()
    private val adsByGift = HashMap<Int, List<BannerBean>>()
    private var defaultAds: List<BannerBean> = emptyList()

    fun currentGift(): Gift = current

    private var gifts: List<Gift> = emptyList()

    /** The catalogue, as last loaded. */
    fun gifts(): List<Gift> = gifts

    fun getGift(id: Int): Gift = gifts.firstOrNull { it.id == id } ?: Gift(id)

    /** Loads the catalogue and its ads; the first gift is the current one until another is selected. */
    suspend fun load() {
        val catalogue = AppDispatchers.request { ApiClient.service.getGifts(EmptyRequest()) }.data ?: return
        gifts = catalogue.gifts
        setAds(catalogue.ads.mapNotNull { (id, ads) -> id.toIntOrNull()?.let { it to ads } }.toMap(), catalogue.defaultAds)
        if (gifts.none { it.id == current.id }) gifts.firstOrNull()?.let { selectGift(it) }
    }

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
