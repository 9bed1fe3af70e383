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

    fun getInitialPosition(): Point?

    fun savePosition(position: Point)

    fun isAttachable(): Boolean

    fun onShow()

    fun onDismiss()

    fun onDragStart()

    fun onTap()

    fun usesSystemOverlay(): Boolean

    fun allowsOverflow(): Boolean

    fun getGravity(): Int
}
