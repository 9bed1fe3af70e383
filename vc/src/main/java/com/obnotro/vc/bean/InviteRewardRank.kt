/*
 * One Gson-mapped leaderboard row holding a user's avatar, nick name and summed amount.
 */
package com.obnotro.vc.bean

import com.google.gson.annotations.SerializedName

/**
 * Listed by InviteRewardRankResponse.rank.
 */
data class InviteRewardRank(
    @SerializedName("id")
    var id: Int,
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("nick_name")
    var nickName: String,
    @SerializedName("sum_amount")
    var sumAmount: Float
)
