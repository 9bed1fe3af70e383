/*
 * A double tap toggles zoom on the crop view by reading the user matrix's x scale: 1.2 animates to
 * 2 and 1.8 animates back to 1, centred on the tap point.
 */
package gesture

import android.graphics.Matrix
import android.view.GestureDetector
import android.view.MotionEvent
import com.lorrebex.libs.view.XCropPhotoView

/** A double tap on the crop view zooms to 2x around the tap, or back to 1x when already zoomed. */
class CropGestureListener(private val view: XCropPhotoView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        val scale = view.getMatrixValue(view.suppMatrix, Matrix.MSCALE_X)
        view.post(view.ScaleAnimator(scale, if (scale < 1.5f) 2f else 1f, e.x, e.y))
        return true
    }
}
