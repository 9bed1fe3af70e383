/*
 * Request body naming one story by numeric ID for the feed.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class StoryFeedRequest(
    @Json(name = "story_id")
    var storyId: Long
)
