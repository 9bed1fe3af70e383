/*
 * Stores settings as JSON in the private "beauty" preferences file, opened through the application
 * context on each call. Settings equal to the defaults remove the key, so a later load returns
 * whatever defaults it is given.
 */
package com.lorrebex.beauty.core

import android.content.Context
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.utils.GsonHolder

/** Keeps beauty settings under a key; settings equal to the defaults are not stored. */
object BeautyPreferences {
    private val prefs get() = AppContextHolder.context.getSharedPreferences("beauty", Context.MODE_PRIVATE)

    fun save(params: BeautyParams, key: String, defaults: BeautyParams) {
        if (params == defaults) prefs.edit().remove(key).apply()
        else prefs.edit().putString(key, GsonHolder.gson.toJson(params)).apply()
    }

    fun load(key: String, defaults: BeautyParams): BeautyParams {
        val json = prefs.getString(key, null) ?: return defaults
        // Unreadable JSON, or JSON that parses to null, also falls back to the defaults.
        return runCatching { GsonHolder.gson.fromJson(json, BeautyParams::class.java) }.getOrNull() ?: defaults
    }
}
