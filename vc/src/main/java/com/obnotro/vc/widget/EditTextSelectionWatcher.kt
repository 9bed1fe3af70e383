package com.obnotro.vc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input field of the code entry: it watches selection changes and keeps the cursor at the end of
 * the text, so digits are always typed or deleted at the last position.
 */
class EditTextSelectionWatcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            setSelection(length)
        }
    }
}
