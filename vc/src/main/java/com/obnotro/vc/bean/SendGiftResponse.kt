/*
 * Moshi reads tran_id into tranId and balance into a Float.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class SendGiftResponse(@Json(name = "tran_id") var tranId: Long,
                            @Json(name = "balance") var balance: Float)
