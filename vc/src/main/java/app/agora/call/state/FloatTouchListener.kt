/*
 * Turns raw touch events on a floating view into drags, taps and edge snapping, and leaves the
 * actual window move to subclasses through moveViewTo. A down records the finger's position
 * relative to the view. Moves beyond the touch slop switch to drag mode and follow the finger. An
 * up or cancel snaps the window to the nearer side and either ends the drag or checks for a tap.
 * Each outcome is also reported to an optional TouchCallback.
 */
package app.agora.call.state

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.image.WindowUtils
import com.obnotro.common.XLog
import com.obnotro.common.base.BaseApplication
import kotlin.math.abs

abstract class FloatTouchListener : View.OnTouchListener {

    private var mode = MODE_NORMAL

    private var downX = 0f
    private var downY = 0f

    protected var callback: TouchCallback? = null

    /**
     * System touch slop in pixels; a move smaller than this on both axes counts as jitter, not a
     * drag.
     */
    private val touchSlop: Int

    init {
        touchSlop = ViewConfiguration.get(BaseApplication.getApplication()).scaledTouchSlop
    }

    /**
     * Turns the finger's raw screen position into a window origin that centres the view under the
     * finger, shifted up by the status bar height. Example: raw (500, 800) on a 200 by 100 view
     * with a 60 px bar gives (400, 690).
     */
    fun computeTouchPoint(v: View?, event: MotionEvent?): Point {
        var x = 0
        var y = 0
        x = (event?.rawX ?: 0).toInt()
        y = (event?.rawY ?: 0).toInt()

        val w = (v?.width ?: 0) / 2
        val h = (v?.height ?: 0) / 2
        val point = Point(x - w, y - h)
        point.y = y - h - WindowUtils.getStatusBarHeight()
        return point
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event!!.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                var isTouchSlop = false
                if (abs(event!!.x - downX) < touchSlop &&
                    abs(event.y - downY) < touchSlop
                ) {
                    XLog.w("FloatViewEvent", "is touch slop")
                    isTouchSlop = true
                }
                if (!isTouchSlop) {
                    val point = computeTouchPoint(v, event)
                    moveViewTo(point.x, point.y)
                    mode = MODE_MOVE
                    // Fires on every move beyond the slop, not only the first, so onDragStart can
                    // run many times in one drag.
                    callback?.onDragStart()
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                XLog.i("FloatViewEvent", "when up, mode = $mode")
                var isTapped = false
                val point = computeTouchPoint(v, event)
                val wm = BaseApplication.getApplication()
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrix = DisplayMetrics()
                wm.defaultDisplay.getRealMetrics(metrix)
                var w = metrix.widthPixels
                // Snaps to whichever half the point falls in: on a 1080 px wide display, x 300
                // becomes 0 and x 700 becomes 1080 minus the view width.
                point.x = if (point.x < w / 2) 0 else w - (v?.width ?: 0)
                if (this.mode == MODE_MOVE) {
                    XLog.i("FloatViewEvent", "on move")
                    moveViewTo(point.x, point.y)
                } else {
                    if (v != null && event != null) {
                        if (event.x >= v!!.x && event.x <= v!!.x + v!!.width) {
                            if (event.y >= v!!.y && event.y <= v!!.y + v!!.height) {
                                isTapped = true
                            }
                        }
                    }
                    if (!isTapped) {
                        XLog.w("FloatViewEvent", "finger out of view")
                    }
                    if (isTapped) {
                        XLog.i("FloatViewEvent", "on tapped")
                        callback?.onTap()
                    }
                }
                // The mode always resets after the gesture, and the snapped point is reported
                // whether the gesture was a drag, a tap or neither.
                mode = MODE_NORMAL
                callback?.onPositionChanged(point)
            }
            else -> {
            }
        }
        // Consumes every event, so the view's own touch handling never receives these touches.
        return true
    }

    protected abstract fun moveViewTo(x: Int, y: Int)

    interface TouchCallback {
        fun onPositionChanged(point: Point)

        fun onTap()

        fun onDragStart()
    }

    companion object Const {
        const val MODE_NORMAL = 1
        const val MODE_MOVE = 2
    }

}
