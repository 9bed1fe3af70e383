/*
 * One Moshi-mapped invite reward entry, naming the invitee, the vcoin code and amount, and its
 * creation date.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * Element type of InviteRewardRecodesResponse.content.
 */
data class InviteRecordVo(
    @Json(name = "id")
    var id: Long,
    @Json(name = "type")
    var type: Int,
    @Json(name = "vcoin_code")
    var vcoinCode: Int,
    @Json(name = "vcoin_amount")
    var vcoinAmount: Float,
    @Json(name = "invitee_user_id")
    var inviteeUserId: Long,
    @Json(name = "invitee_user_name")
    var inviteeUserName: String,
    @Json(name = "create_date")
    var createDate: String,
)
