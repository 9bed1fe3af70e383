/*
 * Carries two URL strings, which Moshi serializes under the keys url and url2.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AsyncFaceMatchRequest(
    @Json(name = "url") var url: String,
    @Json(name = "url2") var url2: String,
)
