/*
 * Turns a millisecond timestamp into a localized elapsed-time string. It measures from
 * server-adjusted time when ServerTimeSync is synced, and from the device clock otherwise.
 */
package app.recommend

import android.os.SystemClock
import com.video.andr.R
import app.image.ResourceUtils
import app.image.ServerTimeSync
import app.im.user.config.VcConfig

object TimeAgoFormatter {
    fun formatTimeAgo(timestamp: Long): String {
        val nowMillis = if (ServerTimeSync.isSynced) {
            SystemClock.elapsedRealtime() + ServerTimeSync.offset
        } else {
            System.currentTimeMillis()
        }

        // Elapsed seconds divided by showReduction; for example, 7,200,000 ms with showReduction 1
        // gives 7200.
        val timeDiff = (nowMillis - timestamp) / 1000 / VcConfig.getInstance().showReduction
        // Below an hour counts minutes, below a day hours, and beyond that days; a count under 2
        // uses the first string with 1, so 7200 s gives R.string.ss with 2.
        val result = when {
            timeDiff < 3600 -> if (timeDiff / 60 < 2) ResourceUtils.getString(
                R.string.st,
                1
            ) else ResourceUtils.getString(R.string.su, timeDiff / 60)
            timeDiff < 86400 -> if (timeDiff / 3600 < 2) ResourceUtils.getString(
                R.string.sr,
                    1
            ) else ResourceUtils.getString(R.string.ss, timeDiff / 3600)
            else -> if (timeDiff / 86400 < 2) ResourceUtils.getString(
                R.string.sp,
                    1
            ) else ResourceUtils.getString(R.string.sq, timeDiff / 86400)
        }
        return result
    }
}
