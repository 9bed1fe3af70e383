package com.lorrebex.libs.net

/** Search a user by [keyword] (the user's id). */
data class SearchRequest(val keyword: String)

/** The user a search found. */
data class SearchedUser(
    val userId: String = "", val nickname: String? = null, val avatar: String? = null, val pendant: String? = null,
    val age: Int = 0, val level: Int = 0, val vipLevel: Int = 0, val nameColor: String? = null, val verifyStatus: Int = 0,
)

/** A user in the who-liked-me lists: an admirer (liked the signed-in user; [isNew] until seen) or a crush (liked by them). */
data class WlmUser(
    val userId: String = "", val nickname: String? = null, val avatar: String? = null, val age: Int = 0,
    val vipLevel: Int = 0, val verifyStatus: Int = 0, val isNew: Boolean = false, val time: Long = 0,
)

/** A page from [cursor] (0: the first page). */
data class CursorRequest(val cursor: Long = 0)

/** A page of users and the cursor of the next one. */
data class UserPageData(val cursor: Long = 0, val users: List<WsmUser> = emptyList())

/** A visitor of the signed-in user's profile (who saw me). */
data class WsmUser(
    val userId: Int = 0, val nickname: String? = null, val avatar: String? = null, val age: Int = 0,
    val vipLevel: Int = 0, val nameStyle: Int = 0, val isOnline: Boolean = false, val lastOnlineTime: Long? = null,
    val frameId: String? = null, val authStatus: Int = 0, val countryCode: String? = null,
)

/** A crush sent: to whom, and whether they had liked back. */
data class CrushInfo(val userId: String = "", val matched: Boolean = false)
