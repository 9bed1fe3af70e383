/*
 * Holds one integer state read from the JSON key "state".
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class FaceMatchResultResponse(
    @Json(name = "state") var state: Int
)
