/*
 * A LiveData-based event bus keyed by integer id. event creates one Channel per id on first use
 * and returns that same Channel afterwards, whatever type is asked for. A Channel counts every
 * setValue in version. The non-sticky observers remember the version at subscription, so they skip
 * the value LiveData replays on activation and pass on each later value.
 */
package com.lorrebex.libs.utils

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide events by number. [Channel.observe] gets only values posted after it subscribed;
 * [Channel.observeSticky] also gets the last one.
 */
object EventBus {
    private val channels = HashMap<Int, Channel<*>>()

    /**
     * Synchronized because the map is shared by callers on any thread.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> event(id: Int): Channel<T> = channels.getOrPut(id) { Channel<T>() } as Channel<T>

    fun <T> post(id: Int, value: T) = event<T>(id).post(value)

    // the names the screens use for event(id)
    fun get(id: Int): Channel<Any?> = event(id)
    fun liveEvent(id: Int): Channel<Any?> = event(id)
    fun <T> on(id: Int): Channel<T> = event(id)
    fun <T> channel(id: Int): Channel<T> = event(id)
    fun getLiveData(id: Int): Channel<Any?> = event(id)
    fun <T> with(id: Int): Channel<T> = event(id)
    fun <T> postEvent(id: Int, value: T) = post(id, value)

    class Channel<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        fun post(value: T) {
            // On the main thread the value is set at once. Elsewhere postValue hands it to the
            // main thread, and several posts made before it runs arrive as only the last.
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }

        fun observe(owner: LifecycleOwner, onEvent: (T) -> Unit) {
            val start = version
            super.observe(owner, object : Observer<T> {
                var seen = start
                override fun onChanged(value: T) {
                    // Equal versions mean this value was already there at subscription or has
                    // already been delivered.
                    if (version == seen) return
                    seen = version
                    onEvent(value)
                }
            })
        }

        fun observeSticky(owner: LifecycleOwner, onEvent: (T) -> Unit) = super.observe(owner, Observer { onEvent(it) })

        private val owners = HashMap<Any, Observer<T>>()

        /** For an owner without a lifecycle (a view model): values posted after this call, until [unregister]. */
        fun observe(owner: Any, onEvent: (T) -> Unit) {
            val start = version
            val observer = object : Observer<T> {
                var seen = start
                override fun onChanged(value: T) {
                    if (version == seen) return
                    seen = version
                    onEvent(value)
                }
            }
            // The observer is kept by owner so unregister can find and remove it; observeForever
            // has no lifecycle to end it.
            owners[owner] = observer
            observeForever(observer)
        }

        fun unregister(owner: Any) {
            owners.remove(owner)?.let { removeObserver(it) }
        }
    }
}
