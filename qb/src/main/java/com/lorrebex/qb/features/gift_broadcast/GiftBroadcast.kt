/*
 * Registered as a lifecycle observer of screens, it listens to GiftBroadcastManager's broadcasts
 * while its current Activity is started. Each new broadcast shows as a toast with the sender, the
 * receiver and the quantity. All screens share this one observer, so onStart takes over as the
 * current owner and onStop ignores the stop of a screen that is no longer the owner.
 */
package com.lorrebex.qb.features.gift_broadcast

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lorrebex.libs.net.GiftBroadcastInfo
import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R

/** Shows gift broadcasts as a short notice on the screen it observes, while that screen is started. */
object GiftBroadcast : DefaultLifecycleObserver {
    private var owner: Activity? = null
    private var lastShown: GiftBroadcastInfo? = null
    private val observer = Observer<GiftBroadcastInfo> { info ->
        val activity = owner ?: return@Observer
        if (info === lastShown) return@Observer
        lastShown = info
        ToastUtils.show(activity, activity.getString(R.string.gift_broadcast_text, info.senderName.orEmpty(), info.receiverName.orEmpty(), info.quantity))
    }

    override fun onStart(owner: LifecycleOwner) {
        // A non-Activity owner leaves owner null, so the observer shows nothing.
        this.owner = owner as? Activity
        // LiveData gives its current value to a new observer at once; remembering it here lets the
        // identity check skip that old broadcast.
        lastShown = GiftBroadcastManager.broadcasts().value
        GiftBroadcastManager.broadcasts().observeForever(observer)
    }

    override fun onStop(owner: LifecycleOwner) {
        // When one screen opens another, the new one starts before the old one stops; without this
        // the old screen's stop would unregister the new one.
        if (this.owner != null && this.owner !== owner) return
        GiftBroadcastManager.broadcasts().removeObserver(observer)
        this.owner = null
    }
}
