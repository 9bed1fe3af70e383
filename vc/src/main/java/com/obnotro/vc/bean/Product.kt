package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Each field is bound to the JSON key named in its annotation; isSelect has no key and defaults to
 * false, so it only carries local selection state.
 */
data class Product(
    @k_2(name = "id") var productId: Int,
    @k_2(name = "amount") var amount: Int,
    @k_2(name = "vcoin_code") var vcoinCode: Int,
    @k_2(name = "currency_code") var currencyCode: String,
    @k_2(name = "price") var price: Float,
    @k_2(name = "partner_sku") var sku: String,
    @k_2(name = "icon") var icon: String,
    @k_2(name = "base_amount") var baseAmount: Int,
    @k_2(name = "discount_amount") var discountAmount: Int,
    @k_2(name = "label") var label: String?,
    @k_2(name = "first_recharge") var isFirstRecharge: Boolean,
    var isSelect: Boolean = false,
)
