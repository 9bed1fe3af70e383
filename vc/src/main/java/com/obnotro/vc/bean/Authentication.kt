/*
 * Wraps one required string, read or written under the JSON key verification_photo.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class Authentication(
    @Json(name = "verification_photo") var url: String
)
