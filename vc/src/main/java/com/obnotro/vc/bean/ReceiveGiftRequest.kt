/*
 * Request body that sends a transaction id as tran_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReceiveGiftRequest(
    @Json(name = "tran_id") val tranId: Long,
)
