/*
 * Suspends while the API service fetches banners for a position, with a key that ends in that
 * position, e.g. position 2 gives "KEY304_BANNER_2".
 */
package app.banner

import app.http.request.ApiService
import app.http.request.ServiceFactory
import com.obnotro.vc.bean.BannerResponse

suspend fun fetchBanner(position: Int): BannerResponse {
    return ServiceFactory.getService(ApiService::class.java)
        .getBanner(position, "KEY304_BANNER_$position")
}
