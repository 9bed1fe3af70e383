/*
 * Feeds pinch gestures into the crop view's suppMatrix, scaling around the fingers' focus point.
 */
package com.lorrebex.libs.view

import android.view.ScaleGestureDetector
import gesture.CropTouchListener

/** Pinch zoom on the crop view around the fingers' focus point. */
class XCropScaleListener(private val view: XCropPhotoView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val factor = detector.scaleFactor
        view.suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
        // Hands the updated matrix to CropTouchListener.applyMatrix after every scale step.
        CropTouchListener.applyMatrix(view)
        return true
    }
}
