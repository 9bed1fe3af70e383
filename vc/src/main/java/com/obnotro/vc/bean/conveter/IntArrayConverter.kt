/*
 * Lets Room store an IntArray column as JSON array text through the shared Moshi instance.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter

class IntArrayConverter {
    private val moshiAdapter: JsonAdapter<IntArray> =
        MoshiHolder.getMoshi().adapter(IntArray::class.java)

    @TypeConverter
    fun fromIntArrayString(value: String): IntArray {
        // A stored JSON null parses to null, which is replaced by an empty array.
        return moshiAdapter.fromJson(value) ?: IntArray(0)
    }

    @TypeConverter
    fun intArrayToString(value: IntArray): String {
        return moshiAdapter.toJson(value)
    }
}
