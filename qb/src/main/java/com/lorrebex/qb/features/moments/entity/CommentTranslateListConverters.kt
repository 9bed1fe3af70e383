/*
 * Turns a JSON string into a List<Any> and back using the shared Gson instance, returning null for
 * null input.
 */
package com.lorrebex.qb.features.moments.entity

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.utils.GsonHolder

/**
 * @description 评论翻译列表与JSON字符串互转
 */
class CommentTranslateListConverters {

    fun fromString(strings: String?): List<Any>? {
        if (null == strings) return null
        val gson = GsonHolder.instance.gson
        // With Any as the element type, Gson yields its default shapes, such as maps for objects
        // and doubles for numbers, rather than instances of a specific class.
        val type = object : TypeToken<List<Any>>() {}.type
        return gson.fromJson<List<Any>>(strings, type)
    }

    fun toJson(items: List<Any>?): String? {
        if (items == null) {
            return null
        }
        val gson = GsonHolder.instance.gson
        return gson.toJson(items)
    }
}
