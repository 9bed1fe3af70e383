/*
 * Guide award payload carrying a float points value from the points key.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GuideAwardVo(
    @Json(name = "points")
    var points:Float
)
