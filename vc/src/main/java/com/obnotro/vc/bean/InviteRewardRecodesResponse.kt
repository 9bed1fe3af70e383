/*
 * One Moshi-mapped page of InviteRecordVo entries with a last_seen_pos cursor, size and has_next
 * flag.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class InviteRewardRecodesResponse(
    @Json(name = "content")
    var content: List<InviteRecordVo>,
    @Json(name = "last_seen_pos")
    var lastSeenPos: Long,
    @Json(name = "size")
    var size: Int,
    @Json(name = "has_next")
    var hasNext: Boolean
)
