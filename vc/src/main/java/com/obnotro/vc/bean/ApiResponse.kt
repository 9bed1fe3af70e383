/*
 * Generic Moshi envelope where isSuccess is true only for code 0, and message and data are
 * nullable.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ApiResponse<T>(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: T?
) {
    val isSuccess get() = code == 0
}
