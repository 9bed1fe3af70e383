/*
 * Result of a payment call; every field is nullable, so callers must null-check success itself.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class PayResponse(
    @Json(name = "error_result") var errorResult: ErrorResult?,
    @Json(name = "tran_id") var tranId: String?,
    @Json(name = "pay_method") var payMethod: String?,
    @Json(name = "pay_success") var success: Boolean?)
