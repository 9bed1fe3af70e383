/*
 * Request body for a Google subscription, written by Moshi with snake_case keys; orderId goes out
 * as origin_order_id and skuId as partner_sku_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * type is 1 unless the caller passes another value.
 */
data class GoogleSubsRequest(@Json(name = "gid") var gid: String,
                             @Json(name = "package_name") var packageName : String,
                              @Json(name = "token") var token : String,
                               @Json(name = "origin_order_id") var orderId : String,
                              @Json(name = "partner_sku_id") var skuId : String,
                             @Json(name = "type") var type : Int = 1)
