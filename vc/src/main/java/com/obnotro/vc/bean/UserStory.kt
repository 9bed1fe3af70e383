/*
 * Story record parsed by Moshi from snake_case keys; only likeCount and liked are var, so only
 * they can change after parsing.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class UserStory(val id: Long,
                     val url: String,
                     @Json(name = "like_count")
                     var likeCount: Int,
                     @Json(name = "user_id")
                     val userId: Long,
                     var liked: Boolean,
                     @Json(name = "create_time")
                     val createTime: Long)
