/*
 * Converts a list of TopicMoment to a JSON string and back through the shared Gson instance from
 * GsonHolder, passing null straight through in both directions.
 */
package com.lorrebex.qb.features.moments.entity

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.net.TopicMoment
import com.lorrebex.libs.utils.GsonHolder

/**
 * @description 主题动态列表与JSON字符串互转
 */
class TopicMomentArrayConverters {

    fun fromString(strings: String?): List<TopicMoment>? {
        if (null == strings) return null
        val gson = GsonHolder.instance.gson
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // TopicMoment objects rather than generic maps.
        val type = object : TypeToken<List<TopicMoment>>() {}.type
        return gson.fromJson<List<TopicMoment>>(strings, type)
    }

    fun toJson(items: List<TopicMoment>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonHolder.instance.gson
        return gson.toJson(items)
    }
}
