/*
 * Strips emoji from text entering a field: each code point in the incoming range is kept only when
 * it fits in one char and is neither OTHER_SYMBOL nor SURROGATE. The kept text replaces the input,
 * or the filter returns null when nothing was dropped.
 */
package app.feedback

import android.text.InputFilter
import android.text.Spanned

/** Input filter that drops emoji (surrogate pairs and symbol characters) from typed or pasted text. */
class EmojiFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            val cp = Character.codePointAt(source, i)
            val type = Character.getType(cp)
            if (Character.charCount(cp) == 1 && type != Character.OTHER_SYMBOL.toInt() && type != Character.SURROGATE.toInt()) kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        // null keeps the source as typed when nothing was dropped.
        return if (kept.length == end - start) null else kept
    }
}
