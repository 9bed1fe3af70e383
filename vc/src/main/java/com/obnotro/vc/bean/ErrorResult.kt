/*
 * Maps an error JSON via Moshi into nullable error_code and error_msg strings.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ErrorResult (
    @Json(name = "error_code")
    var errorCode: String?,
    @Json(name = "error_msg")
    var errorMsg: String?
)
