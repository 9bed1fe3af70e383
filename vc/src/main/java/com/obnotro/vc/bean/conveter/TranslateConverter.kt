/*
 * Lets Room store a Map<String, String> column as a JSON object, using a parameterized Moshi
 * adapter.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class TranslateConverter {
    /**
     * Keys and values are both String, so the map must contain only string values to round-trip.
     */
    private val parameterizedType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    private val moshiAdapter: JsonAdapter<Map<String, String>> =
        MoshiHolder.getMoshi().adapter(parameterizedType)

    @TypeConverter
    fun mapToString(value: Map<String, String>): String {
        return moshiAdapter.toJson(value)
    }

    @TypeConverter
    fun stringToMap(value: String): Map<String, String> {
        // A stored JSON null reads back as an empty map.
        return moshiAdapter.fromJson(value) ?: emptyMap()
    }
}
