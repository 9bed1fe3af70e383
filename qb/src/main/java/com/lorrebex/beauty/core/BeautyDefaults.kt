/*
 * Returns fresh default settings on each call, so callers may change them.
 */
package com.lorrebex.beauty.core

/** The settings a user starts with, and goes back to on reset. */
object BeautyDefaults {
    fun current(): BeautyParams = BeautyParams()
}
