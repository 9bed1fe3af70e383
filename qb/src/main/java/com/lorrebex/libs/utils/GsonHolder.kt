/*
 * Shares one Gson instance, reached through several accessor names.
 */
package com.lorrebex.libs.utils

import com.google.gson.Gson

/** The app's one Gson instance. */
object GsonHolder {
    val gson: Gson = Gson()

    /**
     * The gson property's JVM getter is already named getGson, so this function needs another JVM
     * name.
     */
    @JvmName("gsonOf")
    fun getGson(): Gson = gson

    fun get(): Gson = gson

    val instance get() = this

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
