package com.lorrebex.libs.utils

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /** Dark status bar icons on a light page (true) or light icons (false). */
    fun setLightStatusBar(window: Window, light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).let { it?.isAppearanceLightStatusBars = light }
    }
}
