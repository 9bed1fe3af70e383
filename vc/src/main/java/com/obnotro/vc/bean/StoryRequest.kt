/*
 * Request body that Moshi serializes with a single story URL.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class StoryRequest(
    @Json(name = "url")
    var url: String
)
