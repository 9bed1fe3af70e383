/*
 * Property delegates backed by one SharedPreferences file, chosen by the runtime type of the
 * default or the value. The companion also holds the current user id that MmkvPref reads.
 */
package com.lorrebex.libs.utils

import android.content.Context
import android.content.SharedPreferences
import com.lorrebex.libs.base.AppContextHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored preference used as a delegated property (Boolean, Int, Long, Float or String). Values are
 * install-wide; [switchUser] picks the user whose own store MmkvPref.pref reads.
 */
class PrefBoolean<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val p = prefs()
        // A key stored as one type and read with a default of another type makes SharedPreferences
        // throw ClassCastException.
        return when (default) {
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            else -> p.getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val e = prefs().edit()
        when (value) {
            is Boolean -> e.putBoolean(key, value)
            is Int -> e.putInt(key, value)
            is Long -> e.putLong(key, value)
            is Float -> e.putFloat(key, value)
            else -> e.putString(key, value as String?)
        }
        // apply writes to disk later, but reads in this process see the new value at once.
        e.apply()
    }

    companion object {
        private const val scope = "qb_prefs"
        /**
         * Only switchUser changes it; MmkvPref.mmkv reads it on each access.
         */
        var userId = 0
            private set

        fun <T> create(key: String, default: T) = PrefBoolean(key, default)

        /** Switches the per-user store (MmkvPref.pref) to [userId]; 0 is nobody signed in. */
        fun switchUser(userId: Int) {
            this.userId = userId
        }

        /**
         * The file is opened by name on each access, and Android hands back the same cached
         * instance each time.
         */
        private fun prefs(): SharedPreferences =
            AppContextHolder.context.getSharedPreferences(scope, Context.MODE_PRIVATE)
    }
}
