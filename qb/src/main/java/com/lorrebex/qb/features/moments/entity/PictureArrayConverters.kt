/*
 * Converts a list of PictureItem to and from JSON through the shared Gson instance, with null
 * mapping to null in both directions.
 */
package com.lorrebex.qb.features.moments.entity

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.tools.pictureselector.PictureItem
import com.lorrebex.libs.utils.GsonHolder

/**
 * @description 图片列表与JSON字符串互转
 */
class PictureArrayConverters {

    fun fromString(strings: String?): List<PictureItem>? {
        if (null == strings) return null
        val gson = GsonHolder.instance.gson
        // The TypeToken subclass carries the PictureItem element type to Gson at runtime. Gson
        // also returns null for the JSON literal null, so a non-null input can still yield null.
        val type = object : TypeToken<List<PictureItem?>?>() {}.type
        return gson.fromJson<List<PictureItem>?>(strings, type)
    }

    fun toJson(items: List<PictureItem?>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonHolder.instance.gson
        return gson.toJson(items)
    }
}
