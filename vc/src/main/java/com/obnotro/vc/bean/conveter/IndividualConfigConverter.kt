/*
 * Lets Room store an IndividualConfig column as JSON text, using one adapter per converter
 * instance taken from the shared Moshi.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.obnotro.vc.bean.IndividualConfig

class IndividualConfigConverter {
    private val moshiAdapter: JsonAdapter<IndividualConfig> =
        MoshiHolder.getMoshi().adapter(IndividualConfig::class.java)

    @TypeConverter
    fun fromIndividualConfigString(value: String?): IndividualConfig? {
        // A null column stays null and is never handed to the parser.
        return value?.let { moshiAdapter.fromJson(it) }
    }

    @TypeConverter
    fun individualConfigToString(value: IndividualConfig?): String? {
        return moshiAdapter.toJson(value)
    }
}
