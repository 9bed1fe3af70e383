/*
 * Gift pack offers; no field has a default, and price and gifts are null when the reply has none.
 */
package com.lorrebex.libs.net

/** A gift pack on offer: its gifts, its price in coins ([GiftPackPrice.amount]) and what they cost one by one. */
data class GiftPack(val id: Int, val price: GiftPackPrice?, val gifts: List<GiftItem>?, val originPrice: Float?)

data class GiftPackPrice(val amount: Float)
