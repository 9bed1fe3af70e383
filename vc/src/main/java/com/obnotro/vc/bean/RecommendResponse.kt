/*
 * Holds one page of recommended profiles from JSON along with paging fields such as the last seen
 * position and whether more pages follow.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class RecommendResponse(
    @Json(name = "content") var content: Array<UserProfile>?,
    @Json(name = "last_seen_pos") var lastSeenPos: Int = 0,
    @Json(name = "size") var size: Int = 0,
    @Json(name = "has_next") var hasNext: Boolean = false,
) {
    // The array is compared by its elements, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A subclass instance never equals this class, since the runtime classes must match.
        if (javaClass != other?.javaClass) return false

        other as RecommendResponse

        val content = this.content
        if (content != null) {
            // Non-null content against null content is unequal, and so is the reverse in the else
            // branch below.
            val otherContent = other.content ?: return false
            if (!content.contentEquals(otherContent)) return false
        } else if (other.content != null) return false
        if (lastSeenPos != other.lastSeenPos) return false
        if (size != other.size) return false
        return hasNext == other.hasNext
    }

    override fun hashCode(): Int {
        // Hashes by array contents so that equal responses give equal hashes, with null content
        // counting as 0.
        var result = content?.contentHashCode() ?: 0
        result = 31 * result + lastSeenPos
        result = 31 * result + size
        result = 31 * result + hasNext.hashCode()
        return result
    }
}
