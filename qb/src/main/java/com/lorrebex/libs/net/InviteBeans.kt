/*
 * Replies of the invite page: InviteDetailResponse holds the user's totals and, when sent, the
 * InviteStats with rates and dates, while InviteRankResponse lists RankEntry places.
 */
package com.lorrebex.libs.net

/** The invite page's rates (first-level and second-level share of what friends spend) and the activity's dates (ms, 0 for none). */
data class InviteStats(val firstRate: Double, val secondRate: Double, val startTime: Long, val endTime: Long)

/** The user's invite totals: friends invited and the rewards they earned, in coins and in diamonds, and the page's rates. */
data class InviteDetailResponse(val friends: Int = 0, val coins: Double = 0.0, val diamonds: Double = 0.0, val stats: InviteStats? = null) {
    /**
     * Method-style aliases for the totals, each returning its property unchanged; stats has no
     * alias and may be null.
     */
    fun friendCount() = friends
    fun coinReward() = coins
    fun diamondReward() = diamonds
}

/** One place of the invite rank: who, their avatar, how many friends they invited and the reward it earned. */
data class RankEntry(val userId: Int = 0, val name: String = "", val avatar: String? = null, val friends: Int = 0, val reward: Double = 0.0)

data class InviteRankResponse(val list: List<RankEntry> = emptyList())
