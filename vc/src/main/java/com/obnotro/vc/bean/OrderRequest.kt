package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Pairs the order id with the product and its local-currency price; amount is an Int while
 * localPrice is a Float.
 */
data class OrderRequest(
    @k_2(name = "product_id") val productId: Int, // 商品id
    @k_2(name = "tran_id") val tranId: String, // 订单id
    @k_2(name = "local_price") val localPrice: Float, // 本地货币价格
    @k_2(name = "local_currency_code") val currencyCode: String, // 本地货币code
    @k_2(name = "amount") val amount: Int, // 货单的金额
)
