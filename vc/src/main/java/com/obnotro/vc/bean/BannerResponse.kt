/*
 * Pairs the server's current_time with the parsed banner_infos list.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class BannerResponse(
    @Json(name = "current_time") var time: Long,
    @Json(name = "banner_infos") var banner: List<BannerInfo>
)
