/*
 * Holds nullable attribution fields (media source, campaign and af_status) mapped by Moshi.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class UserSource(
    @Json(name = "media_source") var mediaSource: String?,
    @Json(name = "campaign") var campaign: String?,
    @Json(name = "af_status") var afStatus: String?
)
