/*
 * Forwards every touch on the view it is set on to OverlayDragHelper and returns its answer, which
 * is always true, so the whole gesture is consumed.
 */
package app.ui.player.overlay

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hands the touches on a popup's card to its drag helper. */
class OverlayTouchListener(private val view: View, private val helper: OverlayDragHelper) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = helper.onTouchEvent(event)
}
