/*
 * Holds a translation reply decoded by Moshi: error code, message and nullable data text.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class TranslateResponse(
    @Json(name = "error_code")
    var errorCode: Int = 0,
    @Json(name = "error_message")
    var errorMsg: String = "",
    @Json(name = "data")
    var data: String? = ""
)
