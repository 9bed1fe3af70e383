/*
 * Order verification request: transaction id, order id, package name and token are required, and
 * only price may be null. It extends BasePayRequest.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VerifyOderRequest(
    @Json(name = "tran_id")
    var tranId: String,
    @Json(name = "order_id")
    var orderId: String,
    @Json(name = "package_name")
    var packageName: String,
    @Json(name = "token")
    var token: String,
    @Json(name = "price")
    var price: String?
) : BasePayRequest()
