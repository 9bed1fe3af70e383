/*
 * Room type converter that stores a Map<Int, Int> column as JSON text through the shared Moshi
 * instance.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types

class IntMapConverter {

    /**
     * Builds a Map<Integer, Integer> type token; boxed types are needed because generic type
     * arguments cannot be primitives.
     */
    private val parameterizedType =
        Types.newParameterizedType(
            MutableMap::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType
        )
    private val moshiAdapter: JsonAdapter<Map<Int, Int>> =
        MoshiHolder.getMoshi().adapter(parameterizedType)

    /**
     * A null column stays null, while JSON that parses to null becomes an empty map.
     */
    @TypeConverter
    fun mapFromString(value: String?) = value?.let { moshiAdapter.fromJson(it)
        ?: emptyMap() }

    @TypeConverter
    fun mapToString(value: Map<Int, Int>?): String? =
        moshiAdapter.toJson(value)
}
