/*
 * Holds the default subscription product id, reachable as a property or as a function.
 */
package com.lorrebex.libs.utils

/** The subscription the app offers first (its Play product id). */
object SkuConfig {
    val instance get() = this
    val defaultSku = "com.lorrebex.qb.vip_month"
    fun defaultSku() = defaultSku
}
