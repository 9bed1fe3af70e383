/*
 * Caches the gift catalogue, its tabs and ads, the selected gift and the offered gift pack, all
 * filled by load. Lookups by id never return null and fall back to a new Gift(id). Sending and
 * buying go to the server first; only a success refreshes the wallet and, for sends, posts a gift
 * message through the IM, whose callback is bridged into a suspend call. Status codes differ by
 * operation: claimGiftPack, send and receiveGift each use their own numbers.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.BannerBean
import com.lorrebex.libs.net.EmptyRequest
import gift.Gift

/** The gift catalogue's state: the gift selected in the gift panel and the ads shown per gift. */
object GiftRepository {
    val Instance get() = this

    /**
     * The animation file played when a call is accepted; acceptAnim returns the same name.
     */
    val acceptAnimation = "call_accept.svga"
    val acceptAnim get() = acceptAnimation
    /**
     * Starts as a default Gift until load or selectGift sets one.
     */
    private var current = Gift()
    private val adsByGift = HashMap<Int, List<BannerBean>>()
    private var defaultAds: List<BannerBean> = emptyList()

    fun currentGift(): Gift = current

    private var gifts: List<Gift> = emptyList()

    /** The catalogue, as last loaded. */
    fun gifts(): List<Gift> = gifts

    /**
     * An unknown id gives a new Gift(id), so getGiftPrice and hasEnoughBalance work on whatever
     * defaults that gift has.
     */
    fun getGift(id: Int): Gift = gifts.firstOrNull { it.id == id } ?: Gift(id)

    fun findGift(id: Int): Gift = getGift(id)

    /** Loads the catalogue and its ads, and the gift pack on offer; the first gift is the current one until another is selected. */
    suspend fun load() {
        // A failed catalogue request leaves every field as it was, the pack included.
        val catalogue = AppDispatchers.request { ApiClient.service.getGifts(EmptyRequest()) }.data ?: return
        gifts = catalogue.gifts
        tabs = catalogue.tabs
        // Ad keys arrive as strings: "12" becomes 12, and a non-numeric key is dropped along with
        // its ads.
        setAds(catalogue.ads.mapNotNull { (id, ads) -> id.toIntOrNull()?.let { it to ads } }.toMap(), catalogue.defaultAds)
        // The current gift survives a reload if its id is still listed; an empty catalogue leaves
        // it untouched.
        if (gifts.none { it.id == current.id }) gifts.firstOrNull()?.let { selectGift(it) }
        // A pack request without data sets the pack to null, so no pack is offered.
        giftPack = AppDispatchers.request { ApiClient.service.getGiftPack(EmptyRequest()) }.data
    }

    private var giftPack: com.lorrebex.libs.net.GiftPack? = null

    /** The gift pack on offer, as last loaded. */
    fun getCurrentGiftPack() = giftPack

    /** What the pack's gifts cost one by one. */
    fun getOriginalPrice(pack: com.lorrebex.libs.net.GiftPack?): Float = pack?.originPrice ?: 0f

    fun getGiftConfig(id: Int): Gift = getGift(id)

    /** Buys the pack for [costGems]: 0 bought (its gifts are in the bag), 3 too few coins, else failed. */
    suspend fun claimGiftPack(costGems: Float): Int {
        val result = AppDispatchers.request { ApiClient.service.claimGiftPack(EmptyRequest()) }
        // A failure maps to 3 for the no-balance code and to 1 for any other code. A success
        // clears the pack, so it is not offered again before the next load.
        if (!result.isSuccess) return if (result.code == NO_BALANCE) 3 else 1
        giftPack = null
        WalletManager.refreshBalance()
        WalletManager.refreshWallet()
        return 0
    }

    fun selectGift(gift: Gift) {
        current = gift
    }

    /** Ads by gift id. */
    fun getAdsByPosition(): Map<Int, List<BannerBean>> = adsByGift

    /** Ads for gifts that have none of their own. */
    fun getDefaultAds(): List<BannerBean> = defaultAds

    fun setAds(byGift: Map<Int, List<BannerBean>>, defaults: List<BannerBean>) {
        // The map is cleared and refilled in place, so the one returned by getAdsByPosition stays
        // the same object.
        adsByGift.clear()
        adsByGift.putAll(byGift)
        defaultAds = defaults
    }

    private var tabs: List<gift.GiftTab> = emptyList()

    /** The gift panel's tabs, in order; without [withEmpty], those that hold no gift are left out. */
    fun getGiftTabs(withEmpty: Boolean): List<gift.GiftTab> = if (withEmpty) tabs else tabs.filter { t -> gifts.any { it.tab == t.id } }

    fun getGiftTab(id: Int): gift.GiftTab? = tabs.firstOrNull { it.id == id }

    /** The gifts by tab id. */
    fun getGiftMap(): Map<Int, List<Gift>> = gifts.groupBy { it.tab }

    /**
     * The price is widened to Long before it is multiplied by count, so large counts don't
     * overflow; price 50 with count 3 needs a balance of 150.
     */
    fun hasEnoughBalance(giftId: Int, count: Int): Boolean = WalletManager.getBalance() >= getGift(giftId).price.toLong() * count

    /** A gift's sending: [status] 1 sent, 2 too few coins, else failed; [message] the gift message sent to the receiver. */
    class SendResult(val status: Int, val message: com.lorrebex.rtm.message.bean.custom.CustomMessage?)

    /** Sends [count] of [giftId] to [receiver], paid with coins ([payType] 1), from [scene]; the receiver gets the gift message. */
    suspend fun sendGift(
        receiver: Int, scene: Int, payType: Int, giftId: Int, count: Int, giftName: String, isPrivate: Boolean, extra: String,
        intimacy: Float, silent: Boolean,
    ): SendResult = send(receiver, giftId, count) { ApiClient.service.sendGift(com.lorrebex.libs.net.GiftSendRequest(receiver.toString(), giftId, count, scene, payType)) }

    /** Sends [count] of [giftId] from the bag. */
    suspend fun sendBagGift(
        receiver: Int, scene: Int, giftId: Int, count: Int, giftName: String, isPrivate: Boolean, extra: String, intimacy: Float,
    ): SendResult = send(receiver, giftId, count) { ApiClient.service.sendBagGift(com.lorrebex.libs.net.GiftSendRequest(receiver.toString(), giftId, count, scene, 2)) }

    private suspend fun send(receiver: Int, giftId: Int, count: Int, call: suspend () -> com.lorrebex.libs.net.ApiResult<Any>): SendResult {
        val result = AppDispatchers.request(call)
        // Unlike claimGiftPack, no balance gives 2 here and any other failure gives 3; nothing is
        // sent to the receiver.
        if (!result.isSuccess) return SendResult(if (result.code == NO_BALANCE) 2 else 3, null)
        WalletManager.refreshBalance()
        val body = com.lorrebex.rtm.message.bean.custom.SendGift().apply { setGiftId(giftId); setGiftNum(count) }
        val message = com.lorrebex.rtm.message.bean.custom.CustomMessage.of(body)
        // The status stays 1 even when the IM refuses the message; only the stored message id
        // differs.
        val sent = sendCustom(receiver.toString(), message.toData())
        message.setMsgId(sent?.id ?: "")
        return SendResult(1, message)
    }

    /** Sends [data] as an IM custom message to [target]; the sent message, or null when the IM refused it. */
    private suspend fun sendCustom(target: String, data: String): model.ChatMessage? =
        kotlinx.coroutines.suspendCancellableCoroutine { c -> com.lorrebex.rtm.RtmManager.sendCustom(target, data) { c.resumeWith(Result.success(it)) } }

    fun getGiftPrice(id: Int): Int = getGift(id).price

    /** The chat's gift message sent: [code] 1 when the IM has it, with the [message]. */
    class GiftMessageResult(val code: Int, val message: model.ChatMessage?)

    /** Sends [targetId] the chat's gift message (customType 2) for [giftCount] of [giftId] received through invite [inviteId], with the points it earned. */
    suspend fun sendGiftMessage(
        targetId: String, inviteId: Int, intimacy: Float, income: Float, giftId: Int, giftCount: Int, guide: Boolean, sendNotice: Boolean = true,
    ): GiftMessageResult {
        /**
         * The text sent is {"customType":2,"body":{...}}, where the body is GiftContent serialized
         * with the shared Gson.
         */
        val body = com.google.gson.JsonObject().apply {
            addProperty("customType", 2)
            add("body", com.lorrebex.libs.utils.GsonHolder.gson.toJsonTree(custom.GiftContent(giftId, inviteId.toString(), income, giftCount)))
        }
        val sent = sendCustom(targetId, body.toString())
        /**
         * Code 0 means the IM refused the message.
         */
        return GiftMessageResult(if (sent != null) 1 else 0, sent)
    }

    /** Claims the gift of invite [inviteId]; the result's code is 1 once received, else the server's (8 expired, 9 already received). */
    suspend fun receiveGift(inviteId: Int, giftId: Int, guide: Boolean): com.lorrebex.libs.net.ApiResult<Any> =
        AppDispatchers.request { ApiClient.service.receiveGift(com.lorrebex.libs.net.GiftReceiveRequest(inviteId, giftId)) }.also { if (it.isSuccess) it.code = 1 }

    /** The server's code for too few coins. */
    private const val NO_BALANCE = 40300
}
