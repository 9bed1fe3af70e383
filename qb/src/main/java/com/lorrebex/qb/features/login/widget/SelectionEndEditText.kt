/*
 * Keeps the caret pinned after the last character: every selection change, including a tap inside
 * the text, is replaced by a collapsed selection at the text's length.
 */
package com.lorrebex.qb.features.login.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 光标始终保持在文本末尾的输入框
 */
class SelectionEndEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        text?.run{
            setSelection(length)
        }
    }
}
