/*
 * Request body describing a completed purchase, sent to the server under snake_case keys.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * Every field is a non-null val, so each key is always present.
 */
data class OrderRequest(
    @Json(name = "product_id") val productId: Int, // 商品id
    @Json(name = "tran_id") val tranId: String, // 订单id
    @Json(name = "local_price") val localPrice: Float, // 本地货币价格
    @Json(name = "local_currency_code") val currencyCode: String, // 本地货币code
    @Json(name = "amount") val amount: Int, // 货单的金额
)
