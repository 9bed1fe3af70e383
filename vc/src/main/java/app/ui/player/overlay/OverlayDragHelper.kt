/*
 * Keeps per-gesture state, downY and dragging, between events. Touch down records the raw Y and
 * pauses auto-hide; moves past the touch slop become an upward translation; release either hides
 * the popup or snaps it back and resumes the timer.
 */
package app.ui.player.overlay

import android.view.MotionEvent
import android.view.ViewConfiguration

/** Vertical drag of a popup: dragged upwards past a third of its height it hides, otherwise it springs back; a tap clicks it. */
class OverlayDragHelper(private val floatingView: FloatingView) {
    private val touchSlop = ViewConfiguration.get(floatingView.context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen Y is used because translating the view would shift the view-relative
                // event.y along with it.
                downY = event.rawY
                dragging = false
                floatingView.pauseHiding()
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && kotlin.math.abs(dy) > touchSlop) dragging = true
                // Only upward movement shows, since a downward dy is clamped to 0.
                if (dragging) floatingView.translationY = dy.coerceAtMost(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Example: with height 300, a release at translationY -120 gives 120 > 100, so the
                // popup hides; a release at -80 springs back.
                if (dragging && -floatingView.translationY > floatingView.height / 3f) {
                    floatingView.hide()
                } else {
                    floatingView.animate().translationY(0f).setDuration(150).start()
                    floatingView.resumeHiding()
                    // A release without dragging counts as a tap; CANCEL never clicks.
                    if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) floatingView.performClick()
                }
                dragging = false
            }
        }
        // Always true, so after DOWN the card keeps receiving the rest of the gesture.
        return true
    }
}
