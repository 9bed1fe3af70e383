/*
 * Drops inserted text that is exactly one newline; anything else, including pasted text containing
 * newlines, passes through unchanged.
 */
package app.chat.room.controller

import android.text.InputFilter
import android.text.Spanned

class NewlineFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (source.toString() == "\n") "" else source
    }
}
