/*
 * Process-wide holder of the advertising ID, persisted through MMKVProperty under a global key
 * with "unknown" as its default; getInstance builds it lazily under a lock.
 */
package app.chat.room.controller

import app.image.MMKVProperty

class GoogleIdStore {
    private val preferences = MMKVProperty.ofGlobal("KEY_GOOGLE_ID", "unknown")

    var gaid: String by preferences
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoogleIdStore()
        }

        fun getInstance(): GoogleIdStore {
            return lazyInstance.value
        }
    }
}
