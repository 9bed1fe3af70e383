package com.lorrebex.libs.utils

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /** Dark status bar icons on a light page (true) or light icons (false). */
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).let { it?.isAppearanceLightStatusBars = light }
    }

    /** The status bar's height in pixels (0 when the platform names none). */
    fun getStatusBarHeight(context: android.content.Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
