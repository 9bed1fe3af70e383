/*
 * The preferences key under which the beauty settings are stored.
 */
package com.lorrebex.beauty.core

/** Where the beauty settings are kept. */
object BeautyKeys {
    const val KEY = "beauty_params"
}
