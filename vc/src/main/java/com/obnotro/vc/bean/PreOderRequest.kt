package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Pre-order data on top of BasePayRequest; amount is a Float price, productId is a String here,
 * and currencyCode, detail and attachInfo may be null.
 */
data class PreOderRequest(
    @k_2(name = "tran_purpose") var tranPurpose: String, // 支付用途
    @k_2(name = "amount") var amount: Float, // 商品价格
    @k_2(name = "currency_code") var currencyCode: String?, // 货币种类
    @k_2(name = "product_id") var productId: String, // 商品id
    @k_2(name = "body") var body: String, // 商品描述
    @k_2(name = "detail") var detail: String?, //商品详情
    @k_2(name = "attach_info") var attachInfo: AttachInfo?,

    ) : BasePayRequest()
