/*
 * Widens the view's hit rectangle by extra px on each side once it is laid out, and installs it as
 * the parent's single TouchDelegate, replacing any earlier one.
 */
package app.im.message

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Grows this view's touch area by [extra] px on every side, through its parent's TouchDelegate. */
fun View.expandTouchArea(extra: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        area.inset(-extra, -extra)
        parentView.touchDelegate = TouchDelegate(area, this)
    }
}
