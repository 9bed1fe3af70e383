/*
 * Wraps the sku_infos array. The emptyList() default means infoList is never null when omitted.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class PermissionSkuResponse(
    @Json(name = "sku_infos") val infoList: List<PermissionSkuInfo> = emptyList()
)
