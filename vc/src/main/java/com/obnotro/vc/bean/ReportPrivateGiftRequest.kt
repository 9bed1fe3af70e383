/*
 * Five fields that Moshi serializes, with camelCase properties mapped to snake_case keys, such as
 * targetUserId as target_user_id.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class ReportPrivateGiftRequest(@Json(name = "gift_id") var giftId: Int, @Json(name = "gift_amount") var giftAmount: Int, @Json(name = "message_id") var messageId: String, @Json(name = "target_user_id") var targetUserId: Long, @Json(name = "type") var type: Int)
