package app.agora.call.state

import android.graphics.Point
import android.view.View

/**
 * Content for the floating window. CallStateManager calls these hooks when it attaches, moves,
 * taps and dismisses the window.
 */
interface FloatWindowContent {

    fun createView(): View?

    fun getView(): View?

    /** Where the window first appears (x, y). */
    fun getSize(): Point?

    /** The window was dragged to position. */
    fun onPositionChanged(position: Point)

    /** Whether the window follows drags. */
    fun isDraggable(): Boolean

    fun onShow()

    fun onDismiss()

    /** A drag began. */
    fun onAttach()

    fun onClick()

    /** Shown as a system overlay window (over other apps) instead of an application window. */
    fun isFullscreen(): Boolean

    /** Whether the window may move partly off screen (FLAG_LAYOUT_NO_LIMITS). */
    fun isTouchable(): Boolean

    fun getGravity(): Int
}
