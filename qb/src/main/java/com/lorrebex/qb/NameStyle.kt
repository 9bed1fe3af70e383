/*
 * Colours names by their effect and shows ages as text.
 */
package com.lorrebex.qb

import android.graphics.Color
import android.widget.TextView

/** A user's name in the colour their name effect gives it ([effect] 0: plain). */
fun TextView.applyNameStyle(effect: Int, color: String?) {
    // runCatching absorbs the exception parseColor throws on a malformed colour, leaving the
    // colour unchanged.
    if (effect != 0 && color != null) runCatching { setTextColor(Color.parseColor(color)) }
}

/** A user's age, blank when unknown. */
fun TextView.setAge(age: Int) {
    text = if (age > 0) age.toString() else ""
}
