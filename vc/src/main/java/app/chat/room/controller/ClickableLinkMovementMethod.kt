/*
 * Extends LinkMovementMethod so that a link fires only when the finger is lifted on the same
 * ClickableSpan it went down on. A press highlights the span through the text selection, and
 * moving off the span drops the press. pressedSpan carries that state between touch events.
 */
package app.chat.room.controller

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickableLinkMovementMethod : LinkMovementMethod() {
    var pressedSpan: ClickableSpan? = null

    /**
     * Maps a touch to a character offset by removing the total padding and adding the scroll, then
     * finding the line and the offset in it. For example, x=120 with totalPaddingLeft=20 and
     * scrollX=0 gives adjX=100. Returns the first ClickableSpan covering that offset, or null.
     */
    fun findClickableSpan(
        view: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val adjX = (x - view.totalPaddingLeft + view.scrollX).toFloat()
        val adjY = (y - view.totalPaddingTop + view.scrollY).toFloat()
        val layout: Layout = view.layout
        val line = layout.getLineForVertical(adjY.toInt())
        val offset = layout.getOffsetForHorizontal(line, adjX)
        return spannable.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }

    override fun onTouchEvent(
        view: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): Boolean {
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                val span = findClickableSpan(view, spannable, event)
                pressedSpan = span
                if (span != null) {
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span)
                    )
                }
            }
            event.action == MotionEvent.ACTION_MOVE -> {
                val span = findClickableSpan(view, spannable, event)
                val pressed = pressedSpan
                // This is an identity comparison, so sliding onto another span or off any span
                // cancels the press.
                if (pressed != null && span !== pressed) {
                    pressedSpan = null
                    Selection.removeSelection(spannable)
                }
            }
            else -> {
                if (pressedSpan != null) {
                    // Only a span that is still pressed is handed to the base class, which runs
                    // the click on ACTION_UP. The state is then reset, so this branch always
                    // returns false.
                    super.onTouchEvent(view, spannable, event)
                }
                pressedSpan = null
                Selection.removeSelection(spannable)
            }
        }
        return pressedSpan != null
    }
}
