/*
 * Converts lists of TopicDetail to a JSON string and back using the shared Gson instance; null
 * input gives null output.
 */
package com.lorrebex.qb.features.moments.entity

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.net.TopicDetail
import com.lorrebex.libs.utils.GsonHolder

/**
 * @description 主题列表与JSON字符串互转
 */
class TopicArrayConverters {

    fun fromString(strings: String?): List<com.lorrebex.libs.net.TopicDetail>? {
        if (null == strings) return null
        val gson = GsonHolder.instance.gson
        // The element type comes from the TypeToken, so each array entry is read into a
        // TopicDetail. A malformed string makes fromJson throw instead of returning null.
        val type = object : TypeToken<List<TopicDetail>>() {}.type
        return gson.fromJson<List<TopicDetail>>(strings, type)
    }

    fun toJson(items: List<TopicDetail>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonHolder.instance.gson
        return gson.toJson(items)
    }
}
