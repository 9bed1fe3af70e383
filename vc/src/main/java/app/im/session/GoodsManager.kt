/*
 * Keeps the list of products on offer. It reads them from a cached JSON string, or from the
 * built-in list when the cache is empty or cannot be parsed. It then drops one-time-offer products
 * unless hasOneTimeOffer is set, sorts the rest with ProductAmountComparator and publishes them in
 * goodsLiveData. QueryGoodsJob refreshes the cache and the flag from the server, then calls
 * loadGoods again, so readers only observe goodsLiveData.
 */
package app.im.session

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Types
import app.http.request.ApiService
import app.http.request.MoshiHolder
import app.http.request.ServiceFactory
import app.image.MMKVProperty
import app.im.message.CommonUtils
import com.squareup.moshi.JsonAdapter
import com.obnotro.vc.bean.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.ParameterizedType

/**
 * 商品
 */
object GoodsManager {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Decides whether products marked isFirstRecharge are shown; it starts false, so they stay
     * hidden until a server reply sets it.
     */
    private val hasOneTimeOfferStore = MMKVProperty.ofUser("KEY_ONE_TIME_OFFER_YOU_HAVE", false)
    var hasOneTimeOffer by hasOneTimeOfferStore
    /**
     * Holds the JSON array written by QueryGoodsJob; an empty string means nothing is cached, and
     * defaultGoods is used.
     */
    private val goodsCacheStore = MMKVProperty.ofUser("KEY_GOODS_IN_LOCAL", "")
    var goodsCache by goodsCacheStore

    var api: ApiService = ServiceFactory.getService(ApiService::class.java)
    val goodsLiveData = MutableLiveData<List<Product>>()

    //硬编码兜底
    val defaultGoods by lazy {
        listOf(
            Product(0, 239, 1, "USD$", 4.99f, "com.video.andr.newbee", "", 239, 0, "", true),
            Product(0, 239, 1, "USD$", 4.99f, "com.video.andr.newbee2", "", 239, 0, "", true),
            Product(0, 239, 1, "USD$", 4.99f, "com.video.andr.newbee3", "", 239, 0, "", true),
            Product(0, 239, 1, "USD$", 4.99f, "com.video.andr.newbee4", "", 239, 0, "", true),
            Product(0, 239, 1, "USD$", 4.99f, "com.video.andr.newbee5", "", 239, 0, "", true),
            Product(0, 159, 1, "USD$", 4.99f, "com.video.andr.one", "", 159, 0, "", false),
            Product(0, 359, 1, "USD$", 9.99f, "com.video.andr.two", "", 359, 0, "", false),
            Product(0, 729, 1, "USD$", 19.99f, "com.video.andr.three", "", 729, 0, "", false),
            Product(0, 1869, 1, "USD$", 49.99f, "com.video.andr.four", "", 1869, 0, "", false),
            Product(0, 3799, 1, "USD$", 99.99f, "com.video.andr.five", "", 3799, 0, "", false),
            Product(0, 15499, 1, "USD$", 399.99f, "com.video.andr.six", "", 15499, 0, "", false)
        )
    }

    /**
     * Runs on first access to the object, so goodsLiveData already holds cached or default
     * products before any request returns.
     */
    init {
        //优先加载缓存
        loadGoods()
    }

    fun loadGoods() {
        val buf = ArrayList<Product>()

        var goods = if (TextUtils.isEmpty(goodsCache)) {
            defaultGoods
        } else {
            try {
                val type: ParameterizedType = Types.newParameterizedType(List::class.java, Product::class.java)
                val jsonAdapter: JsonAdapter<List<Product>> = MoshiHolder.getMoshi().adapter(type)
                // A null parse result throws here and is caught below, so it also ends in
                // defaultGoods.
                jsonAdapter.fromJson(goodsCache)!!
            }catch (e: Exception) {
                //出现错误，还是走硬编码兜底
                defaultGoods
            }
        }
        //校验是否可以使用首充
        goods.forEach {
            // With the default list and hasOneTimeOffer false, the five entries flagged true are
            // skipped and six remain.
            if (it.isFirstRecharge && !hasOneTimeOffer) {
                //没有首次充值机会 且 当前是首次充值的商品-> 过掉
            }else{
                buf.add(it)
            }
        }

        CommonUtils.sortList(buf, ProductAmountComparator.INSTANCE)
        CommonUtils.setLiveData(goodsLiveData, buf)
    }

    /**
     * 启动一个异步任务 在内部会自动是否要触发更新
     */
    suspend fun invoke() {
        // Each call makes a new job, which on success rewrites the cache and the flag and then
        // reruns loadGoods.
        QueryGoodsJob().queryGoods()
    }

}
