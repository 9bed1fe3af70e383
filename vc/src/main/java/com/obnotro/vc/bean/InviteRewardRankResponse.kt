/*
 * Gson wrapper; the rank key holds InviteRewardRank rows.
 */
package com.obnotro.vc.bean

import com.google.gson.annotations.SerializedName

data class InviteRewardRankResponse(
    @SerializedName("rank")
    var rank: List<InviteRewardRank>
)
