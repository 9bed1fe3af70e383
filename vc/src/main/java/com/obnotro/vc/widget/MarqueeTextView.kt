/*
 * A single-line text view that scrolls its text as an endless marquee.
 */
package com.obnotro.vc.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    init {
        marqueeRepeatLimit = Int.MAX_VALUE
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setSingleLine()
        setHorizontallyScrolling(true)
    }

    /**
     * Reporting selected at all times keeps the marquee running without focus or selection.
     */
    override fun isSelected(): Boolean {
        return true
    }
}
