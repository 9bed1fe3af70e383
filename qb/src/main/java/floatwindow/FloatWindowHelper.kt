/*
 * Keeps at most one overlay view in the window manager. showView removes any view already shown
 * before adding the new one. removeView forgets the view before detaching it, so isShowing turns
 * false even if the removal throws.
 */
package floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/** The one float window over other apps (a call shrunk to a small view): shown, replaced or removed. */
object FloatWindowHelper {
    private var shown: View? = null

    fun showView(context: Context, view: View) {
        removeView(context)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.TOP or Gravity.END }
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
        shown = view
    }

    fun removeView(context: Context) {
        val view = shown ?: return
        shown = null
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(view)
    }

    fun isShowing(): Boolean = shown != null
}
