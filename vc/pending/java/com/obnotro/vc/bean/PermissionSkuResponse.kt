package com.obnotro.vc.bean

import i.j.a.k_2 as Json

/**
 * Defaults to an empty list so a missing "sku_infos" key reads as no SKUs rather than null.
 */
data class PermissionSkuResponse(
    @Json(name = "sku_infos") val infoList: List<PermissionSkuInfo> = emptyList()
)
