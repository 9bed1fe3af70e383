/*
 * Posts event 33 to ask for the rating prompt.
 */
package com.lorrebex.qb.features.app_rating

import com.lorrebex.libs.utils.EventBus

/** Asks the home screen for the rating prompt (on a level-up push). */
object AppRatingManager {
    fun show() = EventBus.post(33, Unit)
}
