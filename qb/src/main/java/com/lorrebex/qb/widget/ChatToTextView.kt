/*
 * A text view that, whenever its selection is cleared, puts the cursor at offset 0 instead of
 * passing the change on.
 */
package com.lorrebex.qb.widget

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatToTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (selStart == -1 || selEnd == -1) {
            // 不能让选取
            (text as? Spannable)?.let {
                // Only Spannable text can hold a selection. Other text is left as it is, and super
                // is not called.
                Selection.setSelection(it, 0, 0)
            }
        } else {
            super.onSelectionChanged(selStart, selEnd)
        }
    }

}
