package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * The annotated names differ from orderId and skuId, so keep both sides in step when renaming.
 * Callers that omit type get 1.
 */
data class GoogleSubsRequest(@k_2(name = "gid") var gid: String,
                             @k_2(name = "package_name") var packageName : String,
                              @k_2(name = "token") var token : String,
                               @k_2(name = "origin_order_id") var orderId : String,
                              @k_2(name = "partner_sku_id") var skuId : String,
                             @k_2(name = "type") var type : Int = 1)
