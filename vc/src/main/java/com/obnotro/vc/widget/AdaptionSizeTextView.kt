/*
 * Lowers its own text size after each measure pass whenever the text wraps, scaling by measured
 * width over the summed line widths.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字超过一行时按比例缩小字号，使内容能放进一行
 */
class AdaptionSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A zero-width pass gives no usable ratio, so it is skipped.
        if (measuredWidth == 0) return

        if (layout.lineCount > 1) {
            val paddingHorizontal = paddingLeft + paddingRight
            var actuallyUsedWidth = 0f
            for (i in 0 until layout.lineCount) {
                actuallyUsedWidth += layout.getLineWidth(i) + paddingHorizontal
            }

            // E.g. measured width 300 px with two 250 px lines and no padding sums to 500, so the
            // scale is 0.6 and 20 px text becomes 12 px; changing the size measures the view
            // again.
            val scale = measuredWidth / actuallyUsedWidth
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale)
        }
    }
}
