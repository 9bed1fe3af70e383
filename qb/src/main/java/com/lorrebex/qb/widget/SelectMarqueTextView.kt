/*
 * Single-line text view that marquee-scrolls without needing focus, because it always reports
 * itself selected, which TextView requires before it runs a marquee.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class SelectMarqueTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs) {

    /**
     * 在这里设置返回true
     */
    override fun isSelected(): Boolean {
        return true
    }

    fun setMarqueeEnabled(isEnabled: Boolean) {
        // Disabling switches to an END ellipsis and stops horizontal scrolling, so the text is cut
        // instead of scrolled.
        ellipsize = if (isEnabled) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        setHorizontallyScrolling(isEnabled)
    }

    init {
        marqueeRepeatLimit = Int.MAX_VALUE
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setSingleLine()
        setHorizontallyScrolling(true)
    }
}
