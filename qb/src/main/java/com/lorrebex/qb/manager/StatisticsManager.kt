/*
 * Forwards each screen event to AnalyticsManager.event under a fixed name string, passing its
 * arguments in order. Changing a name string changes which event is reported.
 */
package com.lorrebex.qb.manager

/** The statistics events of the recharge screens and the message tab, reported as analytics events. */
object StatisticsManager {
    /**
     * Returns the object itself, for callers that use the Instance form.
     */
    val Instance get() = this
    /**
     * The p0, p1 and p2 parameters are passed through unchanged, nulls included, in the same
     * positions.
     */
    fun giftPackShow(p0: String?) = AnalyticsManager.event("gift_pack_show", p0)
    fun giftPackBuyClick(p0: String?) = AnalyticsManager.event("gift_pack_buy_click", p0)
    fun giftPackClaimSuccess(p0: String?) = AnalyticsManager.event("gift_pack_claim_success", p0)
    fun logRechargeShow(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_recharge_show", p0, p1, p2)
    fun logClickPay(p0: String?) = AnalyticsManager.event("log_click_pay", p0)
    fun logBuyStart(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_buy_start", p0, p1, p2)
    fun logBuyTap(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_buy_tap", p0, p1, p2)
    fun logPaySource(p0: String?) = AnalyticsManager.event("log_pay_source", p0)
    fun logRechargeEnter(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_recharge_enter", p0, p1, p2)
    fun logPopupShow(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_popup_show", p0, p1, p2)
    fun logPopupClick(p0: String?, p1: String?, p2: String?) = AnalyticsManager.event("log_popup_click", p0, p1, p2)
    /**
     * These low-price events take no arguments and report only their name.
     */
    fun lowPriceShow() = AnalyticsManager.event("low_price_show")
    fun lowPriceGoToRechargeClick() = AnalyticsManager.event("low_price_go_to_recharge_click")
    fun lowPriceBuyClick(p0: String?) = AnalyticsManager.event("low_price_buy_click", p0)
    fun lowPriceBuySuccess(p0: String?) = AnalyticsManager.event("low_price_buy_success", p0)
    fun lowPriceRechargeSuccess() = AnalyticsManager.event("low_price_recharge_success")

    /**
     * The chat events take only strings, so callers format durations and ids themselves.
     */
    fun reportResponseDuration(seconds: String) = AnalyticsManager.event("chat_response_duration", seconds)
    fun reportGiftAccepted(userId: String, inviteId: String) = AnalyticsManager.event("chat_gift_accepted", userId, inviteId)
    fun reportTextSent(userType: String, way: String) = AnalyticsManager.event("chat_text_sent", userType, way)
    fun reportTextReceived(userType: String, way: String, aiType: String) = AnalyticsManager.event("chat_text_received", userType, way, aiType)
    fun reportFirstChat() = AnalyticsManager.event("chat_first")
    fun reportPaidReply() = AnalyticsManager.event("chat_paid_reply")

    fun reportWsmShow() = AnalyticsManager.event("wsm_show")

    /**
     * The five values go out by position in this order, so callers must keep it, because nothing
     * labels them.
     */
    fun reportChatClick(status: String, source: String, position: String, traceId: String, uid: String) =
        AnalyticsManager.event("chat_click", status, source, position, traceId, uid)
}
