/*
 * Fetches product packages from the server and feeds them into GoodsManager. On success the offer
 * flag becomes the inverse of firstRecharge, the matching channel's products are cached as JSON,
 * and loadGoods publishes them again. On failure it only writes a log line.
 */
package app.im.session

import com.squareup.moshi.Types
import app.im.message.CommonUtils
import com.squareup.moshi.JsonAdapter
import com.obnotro.common.XLog
import com.obnotro.vc.bean.GoodsResponse
import com.obnotro.vc.bean.Product
import app.http.request.MoshiHolder
import java.lang.reflect.ParameterizedType

/**
 * 获取商品信息
 */
class QueryGoodsJob() {
    suspend fun queryGoods() {
        CommonUtils.runRequest({ GoodsManager.api.getVcoinPackage(1) }, { data: GoodsResponse ->
            GoodsManager.hasOneTimeOffer = !data.firstRecharge
            data.channel_list
                .forEach {
                    // If several channels match, the last one's products win. If none match, the
                    // old cache stays, but loadGoods still runs with the new flag.
                    if(it.provider == "GOOGLE"){
                        val type: ParameterizedType = Types.newParameterizedType(List::class.java, Product::class.java)
                        val jsonAdapter: JsonAdapter<List<Product>> = MoshiHolder.getMoshi().adapter(type)
                        GoodsManager.goodsCache = jsonAdapter.toJson(it.products)
                    }
                }

            XLog.log("about_goods", "获取到的商品${GoodsManager.goodsCache} 是否有首冲:${GoodsManager.hasOneTimeOffer}")
            GoodsManager.loadGoods()
        }, { _, msg -> XLog.log("about_goods", "获取到的商品错误") })

    }
}
