/*
 * Holds the price settings for messages, video, gifts and recommendations, persisted through MMKV
 * with built-in defaults, and turns them into point amounts shown to users. loadRates copies the
 * per-type multipliers from the base-rate properties into rateArrays. The constructor runs it
 * once, so later changes to those properties only take effect after loadRates is called again.
 */
package app.chat.room.controller

import android.util.SparseArray
import app.http.request.ApiService
import app.http.request.ServiceFactory
import app.image.MMKVProperty
import java.text.DecimalFormat

class PriceInfo {

    companion object {
        val INSTANCE = PriceInfo()
    }

    private val service = ServiceFactory.getService(ApiService::class.java)
    val priceFormat = DecimalFormat("0.00")

    /**
     * Keyed by type 1 video, 2 gift, 3 message, 4 recommend; the capacity of 3 is only an initial
     * size and grows to hold four.
     */
    val rateArrays = SparseArray<Float>(3)

    var priceSend by MMKVProperty.ofGlobal("diamonds_consumed_per_message", 8f) //消耗的钻石/消息：8钻/条
    var priceAgora by MMKVProperty.ofGlobal("diamonds_per_minute_of_chat", 40f) //普通消耗的钻石/分：40钻/min
    var priceMatchVideo by MMKVProperty.ofGlobal("diamonds_per_minute_of_match", 40f) //视频消耗的钻石/分：40钻/min
    var priceMatchGender by MMKVProperty.ofGlobal("diamonds_match_gender", 10f) //性别匹配消耗的钻石：10钻
    var pointScale by MMKVProperty.ofGlobal("KEY_EXCHANGE_RATE", 0.02f) //积分兑换比例
    var videoBaseRate by MMKVProperty.ofGlobal("KEY_VIDEO_BASE_RATE", 1f) //视频基础价
    var messageBaseRate by MMKVProperty.ofGlobal("KEY_MESSAGE_BASE_RATE", 1f) //消息基础价
    var giftBaseRate by MMKVProperty.ofGlobal("KEY_GIFT_BASE_RATE", 1f) //礼物基础价
    var recommendBaseRate by MMKVProperty.ofGlobal("KEY_RECOMMEND_BASE_RATE", 1f) //推荐基础价

    init {
        loadRates()
    }

    //type=1/视频 2/礼物 3/消息 4/推荐
    fun loadRates() {
        rateArrays.clear()
        rateArrays.put(1, videoBaseRate)
        rateArrays.put(3, messageBaseRate)
        rateArrays.put(2, giftBaseRate)
        rateArrays.put(4, recommendBaseRate)
    }

    /**
     * Multiplies the exchange scale, the price and the gift rate: 0.02 times 100 times 1 gives
     * 2.0, formatted as "2.00". A zero product yields null so no amount is shown.
     */
    fun formatGiftPrice(price: Int): String? {
        val base = pointScale * price
        val rate = rateArrays.get(2)
        val price = base * rate
        if (price == 0f) return null
        return priceFormat.format(price)
    }

    /** Points a received paid message brings (message rate), as a chat row shows them; null when 0. */
    val costD2: String? get() = (pointScale * priceSend * rateArrays.get(3)).takeIf { it != 0f }?.let { priceFormat.format(it) }

    /** The same for a reply to a recommendation (recommend rate). */
    val replyCostD2: String? get() = (pointScale * priceSend * rateArrays.get(4)).takeIf { it != 0f }?.let { priceFormat.format(it) }

    suspend fun getPriceInfo() = service.getExchangeConfig(1, 2)
}
