/*
 * Moshi match body; gender_preference is a required Int and area_preference a nullable String.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class MatchRequest(
    @Json(name = "gender_preference")
    val gender: Int,
    @Json(name = "area_preference")
    val area: String?,

)
