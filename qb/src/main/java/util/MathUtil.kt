/*
 * Both functions round a float to the nearest Int through Math.round, so a half rounds up.
 */
package util

/** Rounding helpers for view geometry. */
object MathUtil {
    /** Nearest whole pixel (half rounds up). */
    fun round(value: Float): Int = Math.round(value)

    fun roundToInt(value: Float): Int = Math.round(value)
}
