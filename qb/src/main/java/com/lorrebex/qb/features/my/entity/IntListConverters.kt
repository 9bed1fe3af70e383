/*
 * Converts between a nullable list of integers and its JSON text through the shared Gson instance,
 * passing null straight through in both directions.
 */
package com.lorrebex.qb.features.my.entity

import com.lorrebex.libs.utils.GsonHolder

class IntListConverters {
    fun fromString(value: String?): List<Int>? {
        return if (value == null) {
            null
        } else {
            val listType = IntListTypeToken().type
            GsonHolder.gson.fromJson<List<Int>>(value, listType)
        }
    }

    fun toJsonString(list: List<Int>?): String? {
        return if (list == null) {
            null
        } else {
            GsonHolder.gson.toJson(list)
        }
    }
}
