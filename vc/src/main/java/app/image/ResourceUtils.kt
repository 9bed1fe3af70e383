/*
 * Thin wrappers that read strings, colors and drawables through BaseApplication's application
 * context, so no caller needs its own context.
 */
package app.image

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.obnotro.common.base.BaseApplication

/** Reads app resources through the application context. */
object ResourceUtils {
    /**
     * Without arguments the text is returned as stored, so a literal % needs no escaping; with
     * arguments it follows String.format rules.
     */
    @JvmStatic fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) BaseApplication.getApplication().getString(id) else getFormattedString(id, *formatArgs)
    @JvmStatic fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String =
        BaseApplication.getApplication().getString(id, *formatArgs)
    @JvmStatic @ColorInt fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.getApplication(), id)
    @JvmStatic fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(BaseApplication.getApplication(), id)
}
