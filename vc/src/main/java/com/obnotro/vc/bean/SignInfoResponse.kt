package com.obnotro.vc.bean

import com.squareup.moshi.Json

/**
 * 签到信息返回
 */
data class SignInfoResponse(
    @Json(name = "consecutive_days")
    var consecutiveDays: Int,   // 当前连续签到天数
    @Json(name = "signed")
    var signed: Boolean,    // 今日是否已签到
    @Json(name = "award_config")
    var awardConfig: MutableList<AwardConfig>,  // 签到奖励配置
)
