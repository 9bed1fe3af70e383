/*
 * Collects store items by id: put overwrites entries with the same id and never removes any, and
 * dressMap hands out the live map, not a copy.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.DressItem
import java.util.concurrent.ConcurrentHashMap

/** The store's decorations by id, as the store lists them (kept as they load). */
object DressManager {
    val instance get() = this

    private val dresses = ConcurrentHashMap<String, DressItem>()

    fun dressMap(): Map<String, DressItem> = dresses

    fun put(list: List<DressItem>) = list.forEach { dresses[it.id] = it }
}
