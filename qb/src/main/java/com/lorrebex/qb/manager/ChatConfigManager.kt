/*
 * Price helpers for chat calls and gifts, drawn from the fixed call list, the pending call, the
 * app config and the gift catalogue. For example, with gifts of 10 (type 1) and 5 (type 2),
 * getMinPrice(1, true) gives 10 and getMinPrice(1, false) gives 5.
 */
package com.lorrebex.qb.manager

/** The chat's price settings, from the gift catalogue. */
object ChatConfigManager {
    /** The prices (coins a minute) a star may set for a call; the lowest stands until one is set. */
    val callPrices = listOf(30, 60, 90, 120, 150, 200)

    /**
     * Both defaults read the first entry, 30.
     */
    fun defaultVoicePrice(): Float = callPrices.first().toFloat()

    fun defaultVideoPrice(): Float = callPrices.first().toFloat()

    /** What a minute of the invited call costs (the call's price a minute). */
    fun getAcceptCost(): Float = com.lorrebex.qb.features.rtc.RtcCallManager.pendingCallConfig()?.price?.toFloat() ?: defaultVideoPrice()

    /** The avatar the speed-dating float cycles in: the server's default avatar, or "" when it names none. */
    fun getDefaultAvatarUrl(): String = LoginUserManager.appConfig?.defaultAvatar ?: ""

    /** The lowest gift price of [priceType] (of any type when not [sameType]); 0 before the catalogue is loaded. */
    fun getMinPrice(priceType: Int, sameType: Boolean): Float =
        GiftRepository.gifts().filter { !sameType || it.priceType() == priceType }.minOfOrNull { it.price }?.toFloat() ?: 0f
}
