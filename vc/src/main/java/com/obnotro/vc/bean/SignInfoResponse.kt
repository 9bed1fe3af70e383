package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * 签到信息返回
 */
data class SignInfoResponse(
    @k_2(name = "consecutive_days")
    var consecutiveDays: Int,   // 当前连续签到天数
    @k_2(name = "signed")
    var signed: Boolean,    // 今日是否已签到
    @k_2(name = "award_config")
    var awardConfig: MutableList<AwardConfig>,  // 签到奖励配置
)
