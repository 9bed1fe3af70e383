package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Only price is nullable; every other field must be present when building the request.
 */
data class VerifyOderRequest(
    @k_2(name = "tran_id")
    var tranId: String,
    @k_2(name = "order_id")
    var orderId: String,
    @k_2(name = "package_name")
    var packageName: String,
    @k_2(name = "token")
    var token: String,
    @k_2(name = "price")
    var price: String?
) : BasePayRequest()
