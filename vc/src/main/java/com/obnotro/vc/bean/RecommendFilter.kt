/*
 * Keeps one Room row of recommendation filter settings per user, with defaults of age 18 to 100,
 * distance 0 to 200 and region ALL.
 */
package com.obnotro.vc.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.user.info.UserInfoMgr

@Entity(tableName = "RecommendFilter")
data class RecommendFilter(
    @PrimaryKey val userId: Long = UserInfoMgr.getInstance().getUserId(),
    var minAge: Int = 18,
    var maxAge: Int = 100,
    var minDistance: Int = 0,
    var maxDistance: Int = 200,
    var region: String = "ALL",
) {
    /**
     * Compares only the filter values and ignores userId, so settings from two users can match.
     */
    fun equal(m: RecommendFilter): Boolean {
        return m.minAge == minAge && m.maxAge == maxAge
                && m.minDistance == minDistance && m.maxDistance == maxDistance && m.region == region
    }
}
