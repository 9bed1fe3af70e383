/*
 * Request body for creating an order before payment, adding product fields to BasePayRequest.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * amount is a Float price and productId is a String here; currencyCode, detail and attachInfo may
 * be null.
 */
data class PreOderRequest(
    @Json(name = "tran_purpose") var tranPurpose: String, // 支付用途
    @Json(name = "amount") var amount: Float, // 商品价格
    @Json(name = "currency_code") var currencyCode: String?, // 货币种类
    @Json(name = "product_id") var productId: String, // 商品id
    @Json(name = "body") var body: String, // 商品描述
    @Json(name = "detail") var detail: String?, //商品详情
    @Json(name = "attach_info") var attachInfo: AttachInfo?,

    ) : BasePayRequest()
