/*
 * Data shapes for the shop, orders, Play purchase checks, the wallet and the gem and invite-reward
 * records. The file also holds two entry points to the app's shared coroutine scope and request
 * runner. PayVerifyRequest carries the orderId that an OrderResponse gives, together with the Play
 * purchase's token and order id. The getters on GemProduct only give other names to the same
 * fields.
 */
package com.lorrebex.libs.net

import kotlinx.coroutines.CoroutineScope

/**
 * A gem pack on sale: [productId] is its Play product id, [gems] what it gives, [price] its list price in
 * [currency], [url] a web page that sells it instead (type -2), [extraText] the bonus label, [info] a group
 * offer's contents.
 */
data class GemProduct(
    val productId: String, val title: String, val gems: Int, val currency: String, val price: Float,
    val url: String?, val extraText: String, val type: Int?, val info: GroupInfo? = null,
) {
    /**
     * sku, gemsCount, gemCount, amount and the rest are computed getters over constructor fields.
     * They always agree with those fields and take no part in the data class's equals or copy.
     */
    val sku get() = productId
    val gemsCount get() = gems
    val gemCount get() = gems
    val bonusText get() = extraText
    val payType get() = type
    /**
     * Gives "" when there is no web page, so callers test for emptiness rather than null.
     */
    val h5Url get() = url ?: ""
    val amount get() = gems
    /**
     * Nullable in type only, since it always returns extraText, which cannot be null.
     */
    val extra: String? get() = extraText
}

/** A group offer's contents: rewards, extra rewards and gifts, and its price before the offer. */
data class GroupInfo(val rewards: List<RewardItem>?, val extraRewards: List<RewardItem>?, val gifts: List<GiftItem>?, val originPrice: Float?)

data class RewardItem(val type: String, val amount: Int)

data class GiftItem(val giftId: Int, val amount: Int)

/** The goods of one kind (0 gems, 1 group offer, 5 low price), how often the user paid, and purchases by product. */
data class GoodsListResponse(val goods: List<GemProduct> = emptyList(), val payCount: Int = 0, val purchaseRecords: Map<String, Int>? = null)

data class GoodsRequest(val type: Int)

/** The group-offer product ids the user may buy. */
data class GroupGoodsResponse(val ids: List<String>? = null)

/** The new user's gift: gems given with the first packs bought. */
data class GemBonus(val title: String = "", val gems: Int = 0, val content: String = "")

data class WalletResponse(val gems: Long = 0, val voiceIncome: Float = 0f, val videoIncome: Float = 0f)

data class OrderRequest(val productId: String, val type: Int)

data class OrderResponse(val orderId: String)

/** A Play purchase handed to the server to check and credit. */
data class PayVerifyRequest(val orderId: String, val productId: String, val purchaseToken: String, val playOrderId: String)

/** A record of gems (type 0) or of invite rewards: [amount] gems, [cursor] the next page's start, null on the last. */
data class InviteReward(val id: Long, val title: String, val time: Long, val amount: Float)

data class InviteRewardsRequest(val type: Int, val cursor: Long?, val size: Int)

/**
 * The defaults let an empty reply build as an empty list with no cursor; items() and nextPage()
 * return these same two fields.
 */
data class InviteRewardsResponse(val list: List<InviteReward> = emptyList(), val cursor: Long? = null) {
    fun items() = list
    fun nextPage() = cursor
}

/** The app's long-lived scope for work that outlives a screen. */
val appScope: CoroutineScope get() = AppDispatchers.scope()

/** Runs one server call; any failure comes back as a failed [ApiResult]. */
suspend fun <T> tryNetRequest(call: suspend () -> ApiResult<T>): ApiResult<T> = AppDispatchers.request(call)
