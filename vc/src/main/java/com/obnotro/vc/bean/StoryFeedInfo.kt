/*
 * One feed entry pairing a story with its optional user profile.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class StoryFeedInfo(
    @Json(name = "user_info")
    var user: UserProfile? = null,
    @Json(name = "story_info")
    val story: UserStory
)
