package com.obnotro.vc.bean

import i.j.a.k_2

/**
 * user is optional and defaults to null; story must always be present.
 */
data class StoryFeedInfo(
    @k_2(name = "user_info")
    var user: UserProfile? = null,
    @k_2(name = "story_info")
    val story: UserStory
)
