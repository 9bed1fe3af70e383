package com.obnotro.vc.bean

import com.obnotro.im.common.AwardInfoVo
import i.j.a.k_2

/**
 * Result of one sign-in; awards lists every reward granted by it.
 */
data class SignResultResponse(
    @k_2(name = "awards")
    var awards: MutableList<AwardInfoVo>, // 奖励信息
)
