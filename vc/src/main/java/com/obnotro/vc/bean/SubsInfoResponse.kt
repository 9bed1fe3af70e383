/*
 * Moshi maps the sku_infos JSON array onto list as SubsInfo entries.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SubsInfoResponse(
    @Json(name = "sku_infos")
    var list: List<SubsInfo>
)
