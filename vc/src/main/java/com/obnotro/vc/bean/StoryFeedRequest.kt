package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * Single-field request naming the story by its Long storyId.
 */
data class StoryFeedRequest(
    @k_2(name = "story_id")
    var storyId: Long
)
