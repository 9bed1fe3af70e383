/*
 * Sets a TextView's font from a theme attribute; an unresolved attribute, or one without a
 * resource, changes nothing.
 */
package com.lorrebex.libs.utils

import android.util.TypedValue
import android.widget.TextView

/** Sets the typeface from the font the theme gives [attr] (none when the theme has none). */
fun TextView.setFont(attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) ViewUtils.setFontRes(this, value.resourceId)
}
