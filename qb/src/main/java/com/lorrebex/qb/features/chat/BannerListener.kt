/*
 * Banner callback whose click and page-selected handlers are empty, so banner events are accepted
 * and ignored.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.libs.net.BannerBean
import com.lorrebex.qb.widget.Banner

class BannerListener : Banner.Callback {
    override fun onBannerClick(adsResponse: BannerBean) {
    }

    override fun onPageSelected(position: Int) {
    }
}
