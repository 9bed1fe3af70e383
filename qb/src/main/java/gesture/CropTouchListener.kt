/*
 * Every touch goes to the view's pinch detector first. When one finger moves and no pinch is
 * running, the user matrix pans by the finger's delta, and lifting calls fixBounds. applyMatrix
 * composes the base and user matrices into what the view draws.
 */
package gesture

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import com.lorrebex.libs.view.XCropPhotoView

/** Drags and pinches on the crop view move/scale its image; when the finger lifts the image snaps back to cover the crop box. */
class CropTouchListener(private val view: XCropPhotoView) : View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!view.scaleDetector.isInProgress && event.pointerCount == 1) {
                view.suppMatrix.postTranslate(event.x - lastX, event.y - lastY)
                applyMatrix(view)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, tracking follows the other one (pointer 1 if pointer 0
                // left), so the next move does not jump by the gap between the fingers.
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.fixBounds()
        }
        // Consuming the down event is what keeps the rest of the gesture coming.
        return true
    }

    companion object {
        /** Shows base x user matrix on the view. */
        fun applyMatrix(view: XCropPhotoView) {
            view.imageMatrix = Matrix(view.baseMatrix).apply { postConcat(view.suppMatrix) }
        }
    }
}
