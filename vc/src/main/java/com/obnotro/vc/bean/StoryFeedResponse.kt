package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * content and position are nullable, so callers must handle a missing list or position.
 */
data class StoryFeedResponse(
    @k_2(name = "content")
    val content: List<StoryFeedInfo>?,
    @k_2(name = "last_seen_pos")
    val position: Int? = 0,
    @k_2(name = "size")
    val size: Int, // 当前返回的数量
    @k_2(name = "has_next")
    val hasNext: Boolean, // 是否还有更多
)
