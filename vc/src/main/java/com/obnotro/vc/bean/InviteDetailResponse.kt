/*
 * Gson-parsed invite totals: friend count and three earning sums.
 */
package com.obnotro.vc.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson keys apply here; total_earn_integral fills totalEarnPoints.
 */
data class InviteDetailResponse(
    @SerializedName("friends")
    var friends: Int,
    @SerializedName("total_earn_money")
    var totalEarnMoney: Float,
    @SerializedName("total_earn_integral")
    var totalEarnPoints: Float,
    @SerializedName("total_earn_diamond")
    var totalEarnDiamond: Float
)
