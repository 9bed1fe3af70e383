/*
 * Paints spanned text with a horizontal linear gradient, and can also switch its typeface to a
 * font resource.
 */
package app.chat.input

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.obnotro.common.base.BaseApplication

class GradientSpan(
    private val colors: IntArray,
    private val lineWidth: Float,
    @FontRes private val fontRes: Int
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        // A fontRes of 0 keeps the paint's current typeface.
        if (fontRes != 0 && tp != null) {
            tp.typeface = ResourcesCompat.getFont(BaseApplication.self(), fontRes)
        }

        // Colors spread evenly from x=0 to lineWidth, and CLAMP repeats the end colors past that
        // range.
        tp?.shader = LinearGradient(
            0f, 0f, lineWidth, 0f, colors, null, Shader.TileMode.CLAMP
        )
    }
}
