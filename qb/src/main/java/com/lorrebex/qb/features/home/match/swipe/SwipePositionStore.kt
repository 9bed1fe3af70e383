/*
 * Saves the remaining swipe-card queue as one JSON string preference so that it can be restored
 * later. saveRemaining writes the list with Gson, or clears the value when the list is empty.
 * loadRemaining parses the string back and drops records with a blank userId. It returns null for
 * a blank string, a parse failure or no valid records, so callers get either null or a non-empty
 * list.
 */
package com.lorrebex.qb.features.home.match.swipe

import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import logging.AppLogger
import model.RelationRecord

/**
 * 持久化"划一划"剩余卡片队列。
 */
object SwipePositionStore {
    private val sp: PrefBoolean<String> = PrefBoolean.create("U1dJUEVfUkVNQUlOSUdfQ0FSRFM", "")

    /**
     * Every read and write goes through the preference delegate; an empty string means nothing is
     * saved.
     */
    var remainingJson: String by sp

    fun loadRemaining(): List<RelationRecord>? {
        if (remainingJson.isBlank()) return null
        return try {
            val records = GsonHolder.gson.fromJson<List<RelationRecord>>(
                remainingJson,
                object : TypeToken<List<RelationRecord>>() {}.type
            )
            // A list whose records all have blank userIds becomes empty after filtering and is
            // turned into null.
            records?.filter { it.userId.isNotBlank() }?.ifEmpty { null }
        } catch (e: Exception) {
            AppLogger.info("SwipePosition", "恢复划划队列失败: ${e.message}")
            null
        }
    }

    fun saveRemaining(cards: List<RelationRecord>) {
        if (cards.isEmpty()) {
            clear()
            return
        }
        remainingJson = GsonHolder.gson.toJson(cards)
        AppLogger.info("SwipePosition", "已保存划划定位 topUserId=${cards.first().userId} count=${cards.size}")
    }

    fun clear() {
        remainingJson = ""
    }
}
