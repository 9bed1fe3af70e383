/*
 * Records, for every touch, whether a clickable span lies under the finger, before the normal link
 * handling runs.
 */
package span

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/** Link clicks in text; [handleTouch] tells whether the last touch landed on a link. */
class LinkTouchMovementMethod : LinkMovementMethod() {
    private var onLink = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val layout = widget.layout
        // With no layout yet, the previous answer stays.
        if (layout != null) {
            // Moves the touch point into text coordinates by removing padding and adding scroll,
            // then maps it to a line and a character offset.
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            onLink = buffer.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty()
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    fun handleTouch(): Boolean = onLink
}
