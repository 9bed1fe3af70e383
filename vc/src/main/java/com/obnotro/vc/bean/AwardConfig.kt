/*
 * Pairs a required Int sequence with a required list of AwardInfoVo entries.
 */
package com.obnotro.vc.bean

import com.obnotro.im.common.AwardInfoVo
import com.squareup.moshi.Json

data class AwardConfig(
    @Json(name = "sequence") var sequence: Int,
    @Json(name = "awards") var awards: List<AwardInfoVo>
)
