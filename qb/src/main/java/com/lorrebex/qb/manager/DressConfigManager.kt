/*
 * A concurrent map that any thread may fill or read; callers change it directly.
 */
package com.lorrebex.qb.manager

import com.lorrebex.libs.net.Dress
import java.util.concurrent.ConcurrentHashMap

/** The user's own decorations by id, as the "my decorations" lists load them. */
object DressConfigManager {
    val dressConfigMap: MutableMap<String, Dress> = ConcurrentHashMap()
}
