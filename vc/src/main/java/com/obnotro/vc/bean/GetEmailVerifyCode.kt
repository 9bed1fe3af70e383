/*
 * Pairs a contact string with an integer type under JSON keys "contact" and "type".
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class GetEmailVerifyCode(
    @Json(name = "contact") var contact: String,
    @Json(name = "type") var type: Int
)
