package com.lorrebex.qb.features.subs

/** Data of the subscription and card offers. */
object SubsModels {
    /** Chat and boost cards granted (push events 212/220) to the user [pushUserId]. */
    data class CardCounts(val chatCards: Int, val boostCards: Int, val pushUserId: Int)
}
