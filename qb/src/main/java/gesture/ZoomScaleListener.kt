/*
 * Reads the current scale from the image matrix, multiplies it by the pinch factor and animates to
 * the result around the focus point. With initScale 1.5, scale 5.5 and factor 1.2, the result 6.6
 * is clamped to 6.
 */
package gesture

import android.graphics.Matrix
import android.view.ScaleGestureDetector
import com.lorrebex.libs.view.ZoomImageView

/** Pinch zoom on the picture preview: zooms toward the fingers' scale, between the fitted size and four times it. */
class ZoomScaleListener(private val view: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val values = FloatArray(9)
        view.imageMatrix.getValues(values)
        val target = (values[Matrix.MSCALE_X] * detector.scaleFactor).coerceIn(view.initScale, view.initScale * 4)
        view.post(view.ZoomAnimator(target, detector.focusX, detector.focusY))
        return true
    }
}
