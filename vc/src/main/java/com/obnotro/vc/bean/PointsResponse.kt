/*
 * Points balance from JSON; points falls back to 0 when the key is absent.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class PointsResponse(
    @Json(name = "points") var points: Float = 0f
)
