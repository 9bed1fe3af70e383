/*
 * Toggles the zoom image between its fitted scale and twice that scale on a double tap.
 */
package com.lorrebex.libs.view

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent

/** A double tap on the picture preview zooms to twice the fitted size, or back. */
class ZoomGestureListener(private val view: ZoomImageView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val values = FloatArray(9)
        view.imageMatrix.getValues(values)
        // A scale above initScale means zoomed in, so the target returns to initScale; at or below
        // it, with initScale 1.5, the target is 3.
        val target = if (values[Matrix.MSCALE_X] > view.initScale) view.initScale else view.initScale * 2
        view.post(view.ZoomAnimator(target, e.x, e.y))
        return true
    }
}
