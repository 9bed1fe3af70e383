package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * likeCount and liked are var so the story can be updated locally; the other fields stay fixed.
 */
data class UserStory(val id: Long,
                     val url: String,
                     @k_2(name = "like_count")
                     var likeCount: Int,
                     @k_2(name = "user_id")
                     val userId: Long,
                     var liked: Boolean,
                     @k_2(name = "create_time")
                     val createTime: Long)
