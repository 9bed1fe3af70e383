/*
 * For example, 250 coins give 25 intimacy, which is level 2; below 10 intimacy the level is 0.
 */
package com.lorrebex.qb.manager

/** A chat's intimacy: a tenth of the coins spent in it, a level at each [LEVEL_STEP]. */
object IntimacyManager {
    const val LEVEL_STEP = 10f

    fun diamondToIntimacy(diamonds: Number): Float = diamonds.toFloat() / 10f

    fun level(intimacy: Float): Int = (intimacy / LEVEL_STEP).toInt()
}
