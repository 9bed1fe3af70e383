/*
 * Stores a list of strings as one JSON array string and reads it back through the shared Gson
 * instance, passing null through unchanged.
 */
package com.lorrebex.qb.features.moments.entity

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.utils.GsonHolder

/**
 * @description 字符串列表与JSON字符串互转
 */
class StringArrayConverters {

    fun fromString(strings: String?): List<String>? {
        if (null == strings) return null
        val gson = GsonHolder.instance.gson
        // For example, the text ["a","b"] parses to a two-element list, and toJson on that list
        // gives back ["a","b"].
        val type = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson<List<String>?>(strings, type)
    }

    fun toJson(items: List<String?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonHolder.instance.gson
        return gson.toJson(items)
    }
}
