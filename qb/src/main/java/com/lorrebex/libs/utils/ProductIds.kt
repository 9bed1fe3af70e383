/*
 * Play product id constants for the gem packs and the offers.
 */
package com.lorrebex.libs.utils

/** The app's Play product ids: the gem packs, the one-time and limited offers. */
object ProductIds {
    /**
     * Purchases and product queries use these exact strings, so a changed value names a different
     * product.
     */
    const val gems100 = "com.lorrebex.qb.gems100"
    const val gems150 = "com.lorrebex.qb.gems150"
    const val gems400 = "com.lorrebex.qb.gems400"
    const val gems800 = "com.lorrebex.qb.gems800"
    const val gems2000 = "com.lorrebex.qb.gems2000"
    const val gems4000 = "com.lorrebex.qb.gems4000"
    const val gems8000 = "com.lorrebex.qb.gems8000"
    const val oneTimeOffer = "com.lorrebex.qb.one_time_offer"
    const val limitedOffer = "com.lorrebex.qb.limited_offer"
}
