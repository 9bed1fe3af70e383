/*
 * A single-line TextView that scrolls overflowing text once as a marquee; it always reports itself
 * focused, so the marquee runs without real focus.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        marqueeRepeatLimit = 1
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setSingleLine()
        setHorizontallyScrolling(true)
    }

    override fun isFocused(): Boolean {
        return true
    }


}
