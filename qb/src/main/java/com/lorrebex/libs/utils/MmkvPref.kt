/*
 * Property delegates stored in MMKV, read and written according to the runtime type of the default
 * or the value.
 */
package com.lorrebex.libs.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** MMKV-backed delegated properties: [pref] in the current user's store, [globalPref] shared by all users. */
class MmkvPref<T>(private val key: String, private val default: T, private val global: Boolean) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The store is looked up on every access, so after PrefBoolean.switchUser the same
        // delegate reads the new user's store.
        val kv = if (global) globalMmkv() else mmkv()
        // The default decides the type: 0L reads a Long and false reads a Boolean, while a String
        // or null default reads a String.
        return when (default) {
            is Boolean -> kv.decodeBool(key, default)
            is Int -> kv.decodeInt(key, default)
            is Long -> kv.decodeLong(key, default)
            is Float -> kv.decodeFloat(key, default)
            else -> kv.decodeString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val kv = if (global) globalMmkv() else mmkv()
        // A null value falls to the String branch.
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            else -> kv.encode(key, value as String?)
        }
    }

    companion object {
        fun <T> pref(key: String, default: T) = MmkvPref(key, default, false)
        fun <T> globalPref(key: String, default: T) = MmkvPref(key, default, true)
        fun <T> create(key: String, default: T) = pref(key, default)

        /** The store of the user the preferences are switched to (see PrefBoolean.switchUser). */
        fun mmkv(): MMKV = MMKV.mmkvWithID("user_" + PrefBoolean.userId)
        /**
         * Global keys live in one store shared by all users. User stores are named by id, so with
         * nobody signed in the store is user_0.
         */
        fun globalMmkv(): MMKV = MMKV.mmkvWithID("global")
    }
}
