/*
 * Describes a purchasable coin product as parsed from JSON, with each @Json annotation naming the
 * server key that fills the property.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class Product(
    @Json(name = "id") var productId: Int,
    @Json(name = "amount") var amount: Int,
    @Json(name = "vcoin_code") var vcoinCode: Int,
    @Json(name = "currency_code") var currencyCode: String,
    @Json(name = "price") var price: Float,
    @Json(name = "partner_sku") var sku: String,
    @Json(name = "icon") var icon: String,
    @Json(name = "base_amount") var baseAmount: Int,
    @Json(name = "discount_amount") var discountAmount: Int,
    @Json(name = "label") var label: String?,
    @Json(name = "first_recharge") var isFirstRecharge: Boolean,
    var isSelect: Boolean = false,
)
