/*
 * Lets Room store a non-null list of Story as JSON text through a parameterized Moshi adapter.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.obnotro.vc.bean.Story

class StoryConverter {
    /**
     * The element type is built explicitly because Moshi needs it at runtime.
     */
    private val parameterizedType = Types.newParameterizedType(List::class.java,
        Story::class.java)
    private val moshiAdapter: JsonAdapter<List<Story>> =
        MoshiHolder.getMoshi().adapter(parameterizedType)

    @TypeConverter
    fun fromStoryString(value: String): List<Story> {
        // A stored JSON null reads back as an empty list rather than null.
        return moshiAdapter.fromJson(value) ?: mutableListOf()
    }

    @TypeConverter
    fun storyToString(value: List<Story>): String {
        // The list is copied into an ArrayList before it is written.
        return moshiAdapter.toJson(ArrayList(value))
    }
}
