/*
 * Carries a code, email and integer type; the @Json names equal the property names.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class VerifyEmailCode(
        @Json(name = "code")
        var code: String,
        @Json(name = "email")
        var email: String,
        @Json(name = "type")
        var type: Int
)
