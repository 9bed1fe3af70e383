/*
 * Lets Room store a nullable list of UserInterest as JSON text, using a parameterized adapter
 * built once per converter instance.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.obnotro.vc.bean.UserInterest

class InterestsConverter {
    /**
     * Moshi needs the element type at runtime, so List<UserInterest> is built explicitly.
     */
    private val parameterizedType = Types.newParameterizedType(List::class.java,
        UserInterest::class.java)
    private val moshiAdapter: JsonAdapter<List<UserInterest>> =
        MoshiHolder.getMoshi().adapter(parameterizedType)

    @TypeConverter
    fun fromInterestsString(value: String?): List<UserInterest>? {
        // A null column returns null, while a stored JSON null returns an empty list, so the two
        // cases read back differently.
        return value?.let { moshiAdapter.fromJson(it) ?: mutableListOf()}
    }

    @TypeConverter
    fun interestsToString(value: List<UserInterest>?): String? {
        return moshiAdapter.toJson(value)
    }
}
