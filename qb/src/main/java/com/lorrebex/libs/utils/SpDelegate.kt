/*
 * Creates a preference-backed delegate through MmkvPref.pref for a key and its default.
 */
package com.lorrebex.libs.utils

/** A value kept in the signed-in user's store, as a delegated (local) variable. */
object SpDelegate {
    fun <T> of(key: String, default: T) = MmkvPref.pref(key, default)
}
