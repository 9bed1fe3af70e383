package com.lorrebex.libs.utils

import android.content.Context
import android.content.SharedPreferences
import com.lorrebex.libs.base.AppContextHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A stored preference used as a delegated property (Boolean, Int, Long, Float or String). Values
 * live in the shared scope until [switchUser] moves every preference to that user's own scope.
 */
class PrefBoolean<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val p = prefs()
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
        e.apply()
    }

    companion object {
        private var scope = "qb_prefs"
        var userId = 0
            private set

        fun <T> create(key: String, default: T) = PrefBoolean(key, default)

        /** Moves all preferences to the scope of [userId]; 0 is the shared scope. */
        fun switchUser(userId: Int) {
            this.userId = userId
            scope = if (userId == 0) "qb_prefs" else "qb_prefs_$userId"
        }

        private fun prefs(): SharedPreferences =
            AppContextHolder.context.getSharedPreferences(scope, Context.MODE_PRIVATE)
    }
}
