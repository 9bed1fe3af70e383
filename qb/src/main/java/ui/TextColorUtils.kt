/*
 * Resolves a colour resource through the view's own context and applies it as the text colour.
 */
package ui

import android.widget.TextView
import androidx.core.content.ContextCompat

object TextColorUtils {
    fun applyTextColor(view: TextView, colorRes: Int) = view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}
