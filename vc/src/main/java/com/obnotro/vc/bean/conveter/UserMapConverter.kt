/*
 * Turns a map of Int keys to UserPermission into a JSON string and back so Room can store it in
 * one column, with both directions sharing a single Moshi adapter built from a runtime
 * parameterized type.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.obnotro.vc.bean.UserPermission

class UserMapConverter {

    /**
     * Keys are boxed Integer and values UserPermission, matching the declared Map<Int,
     * UserPermission> adapter.
     */
    private val parameterizedType =
        Types.newParameterizedType(
            MutableMap::class.java,
            Int::class.javaObjectType,
            UserPermission::class.java
        )
    private val moshiAdapter: JsonAdapter<Map<Int, UserPermission>> =
        MoshiHolder.getMoshi().adapter(parameterizedType)

    /**
     * A null column stays null, while a stored JSON null becomes an empty map.
     */
    @TypeConverter
    fun mapFromString(value: String?): Map<Int, UserPermission>? =
        value?.let { moshiAdapter.fromJson(it) ?: emptyMap() }

    @TypeConverter
    fun mapToString(value: Map<Int, UserPermission>?): String? =
        moshiAdapter.toJson(value)
}
