/*
 * Validity check for ids and counts: null and 0 count as not set.
 */
package com.lorrebex.libs.utils

object NumberUtils {
    /** A level, count or id that is set: above 0. */
    fun isValid(value: Int?): Boolean = (value ?: 0) > 0
}
