/*
 * A NumberPicker that keeps focus away from its inner number field.
 */
package com.lorrebex.libs.tools.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** The date picker's wheel: a NumberPicker whose text does not take focus. */
class CustomNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    init {
        // Blocks focus for child views, so the number cannot be typed in.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }
}
