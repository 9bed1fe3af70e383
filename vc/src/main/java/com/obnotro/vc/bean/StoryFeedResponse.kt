/*
 * A feed page whose content may be null; position is nullable with a constructor default of 0.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class StoryFeedResponse(
    @Json(name = "content")
    val content: List<StoryFeedInfo>?,
    @Json(name = "last_seen_pos")
    val position: Int? = 0,
    @Json(name = "size")
    val size: Int, // 当前返回的数量
    @Json(name = "has_next")
    val hasNext: Boolean, // 是否还有更多
)
