/*
 * Fetches ads and banners by position and opens their links in the web screen.
 */
package com.lorrebex.qb.features.ad

import android.app.Activity
import android.content.Context
import com.lorrebex.libs.net.AdRequest
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.qb.features.web.H5Activity
import kotlinx.coroutines.launch

/** Ads by position (4 splash, 5 home popup): loaded from the server and posted on event 32 as (position, ads). */
object AdManager {
    fun loadAd(position: Int) {
        AppDispatchers.scope().launch {
            // Any exception yields null, so a failed load still posts event 32 with an empty list.
            val ads = runCatching { ApiClient.service.getAds(AdRequest(position)) }.getOrNull()
            // Listeners tell requests apart by the position in the pair, since every position
            // shares event 32.
            EventBus.post<Pair<Int, List<BannerBean>>>(32, Pair(position, ads?.data.orEmpty()))
        }
    }

    /**
     * requestAds and loadBanner are both aliases of loadAd.
     */
    fun requestAds(position: Int) = loadAd(position)

    /** Banners (0 and 3 are the recommend tab's star groups) come the same way as ads. */
    fun loadBanner(position: Int) = loadAd(position)

    /** linkType 1 opens the link in the web screen. */
    fun onAdClick(activity: Activity, linkType: Int, linkUrl: String?) = open(activity, linkType, linkUrl)

    fun open(context: Context, linkType: Int, linkUrl: String?) {
        // Other link types, or an empty link, do nothing.
        if (linkType == 1 && !linkUrl.isNullOrEmpty()) H5Activity.start(context, linkUrl)
    }

    /** A text ad: its link in the web screen under the ad's title. */
    fun openAd(context: Context, link: String?, title: String?) {
        if (!link.isNullOrEmpty()) H5Activity.start(context, link, title)
    }
}
