package com.lorrebex.qb.manager

/** The chat's price settings, from the gift catalogue. */
object ChatConfigManager {
    /** The lowest gift price of [priceType] (of any type when not [sameType]); 0 before the catalogue is loaded. */
    fun getMinPrice(priceType: Int, sameType: Boolean): Float =
        GiftRepository.gifts().filter { !sameType || it.priceType() == priceType }.minOfOrNull { it.price }?.toFloat() ?: 0f
}
