/*
 * Maps one JSON page of Story items, with its last-seen position, next-page flag and total count.
 */
package com.obnotro.vc.bean

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Only pos is nullable; the other three fields must be present.
 */
@Parcelize
data class StoryPageResponse(
        @Json(name = "content") var content: List<Story>,
        @Json(name = "last_seen_pos") var pos: Long?,
        @Json(name = "has_next") var hasNext: Boolean,
        @Json(name = "total") var total: Long
) : Parcelable
