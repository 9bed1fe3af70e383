/*
 * Lets Room store an Array<String> column as JSON array text through the shared Moshi instance.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter

class StringArrayConverter {
    private val moshiAdapter: JsonAdapter<Array<String>> =
        MoshiHolder.getMoshi().adapter(Array<String>::class.java)

    @TypeConverter
    fun fromStringArrayString(value: String): Array<String> {
        // A stored JSON null becomes an empty array, so reads return a non-null array.
        return moshiAdapter.fromJson(value) ?: emptyArray()
    }

    @TypeConverter
    fun stringArrayToString(value: Array<String>?): String {
        return moshiAdapter.toJson(value)
    }
}
