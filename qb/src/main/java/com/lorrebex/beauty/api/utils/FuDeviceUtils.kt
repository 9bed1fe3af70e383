/*
 * Ranks the device by its per-app memory limit in megabytes: 256 or more gives 2, 128 to 255 gives
 * 1, and 192, for example, gives 1.
 */
package com.lorrebex.beauty.api.utils

import android.app.ActivityManager
import android.content.Context

/** The device's performance level for face tracking: 0 low, 1 middle, 2 high, from its memory per app. */
object FuDeviceUtils {
    fun deviceLevel(context: Context): Int {
        val memory = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
        return when {
            memory >= 256 -> 2
            memory >= 128 -> 1
            else -> 0
        }
    }
}
