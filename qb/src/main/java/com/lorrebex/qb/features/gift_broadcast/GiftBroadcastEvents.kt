/*
 * Hands out the shared GiftBroadcast observer, so every screen that registers it uses the same
 * instance.
 */
package com.lorrebex.qb.features.gift_broadcast

import androidx.lifecycle.LifecycleObserver

/** What a screen registers with its event bus to show gift broadcasts while it is in front. */
object GiftBroadcastEvents {
    val GIFT: LifecycleObserver get() = GiftBroadcast
}
