/*
 * Moshi-parsed sign result holding a mutable list of award entries.
 */
package com.obnotro.vc.bean

import com.obnotro.im.common.AwardInfoVo
import com.squareup.moshi.Json

data class SignResultResponse(
    @Json(name = "awards")
    var awards: MutableList<AwardInfoVo>, // 奖励信息
)
