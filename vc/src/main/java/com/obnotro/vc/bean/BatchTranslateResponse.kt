/*
 * Moshi-mapped translation reply: error code and message, plus translated strings, null when
 * absent.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class BatchTranslateResponse(
    @Json(name = "error_code") var errorCode: Int = 0,
    @Json(name = "error_message") var errorMsg: String = "",
    @Json(name = "data") var data: List<String>? = null
)
