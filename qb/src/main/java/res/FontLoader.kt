/*
 * Resolves a theme attribute to a font resource, following references. An unset attribute, or one
 * holding no resource id, yields null instead of a lookup.
 */
package res

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

/** Fonts the theme names by attribute. */
object FontLoader {
    /** The font the theme gives [attr], or null when it gives none. */
    fun getFont(context: Context, attr: Int): Typeface? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return ResourcesCompat.getFont(context, value.resourceId)
    }
}
