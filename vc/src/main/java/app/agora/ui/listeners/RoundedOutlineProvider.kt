/*
 * Clips a view to a rounded rectangle with the given radius, sized from the view's global visible
 * rect and anchored at 0,0.
 */
package app.agora.ui.listeners

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val viewRect = Rect()
        view?.getGlobalVisibleRect(viewRect)
        //设置左上右下
        val left = 0
        val top = 0
        // Example: a visible rect with left 40 and right 240 gives right 200.
        val right = viewRect.right - viewRect.left - left
        val bottom = viewRect.bottom - viewRect.top - top

        outline?.setRoundRect(Rect(left, top, right, bottom), radius)
    }
}
