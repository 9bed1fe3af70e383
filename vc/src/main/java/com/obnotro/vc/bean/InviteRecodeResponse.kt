/*
 * Moshi-mapped invite summary of invitation count and total earning.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class InviteRecodeResponse(
    @Json(name = "invitation_count")
    var invitationCount: Int,
    @Json(name = "total_earning")
    var totalEarn: Float
)
