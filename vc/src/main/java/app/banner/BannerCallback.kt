/*
 * Adapts a banner-list callback into a function that takes a BannerResponse and passes on its
 * banner list.
 */
package app.banner

import com.obnotro.vc.bean.BannerInfo
import com.obnotro.vc.bean.BannerResponse

class BannerCallback(private val callback: (List<BannerInfo>) -> Unit) : Function1<BannerResponse, Unit> {
    override fun invoke(response: BannerResponse) {
        callback(response.banner)
    }
}
