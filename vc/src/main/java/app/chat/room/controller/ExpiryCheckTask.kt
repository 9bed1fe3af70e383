/*
 * Repeating check on the temporary storage credentials held by an OssManager: each run schedules a
 * fresh copy of itself 20 minutes out on the manager's timer, estimates server time, and asks the
 * manager for new credentials once they have expired or have under 20 minutes left.
 */
package app.chat.room.controller

import android.os.SystemClock
import app.image.ServerTimeSync
import com.obnotro.common.XLog
import java.util.TimerTask

class ExpiryCheckTask(private val ossManager: OssManager) : TimerTask() {
    override fun run() {
        // A TimerTask cannot be scheduled again once it has run, so each cycle hands the timer a
        // new instance.
        ossManager.timer.schedule(ExpiryCheckTask(ossManager), 20 * 60 * 1000L)
        ossManager.ossConfig?.let {
            val serverTime = if (ServerTimeSync.synced) {
                ServerTimeSync.offset + SystemClock.elapsedRealtime()
            } else {
                System.currentTimeMillis()
            }
            XLog.d("OssManager", "服务器时间serverTime：$serverTime")
            if (serverTime > it.expiration) {
                XLog.d("OssManager", "已超过服务器下发的有效时间")
                ossManager.requestOss()
            } else {
                val minute = (it.expiration - if (ServerTimeSync.synced) {
                    ServerTimeSync.offset + SystemClock.elapsedRealtime()
                } else {
                    System.currentTimeMillis()
                }) / 1000 / 60
                XLog.d("OssManager", "临时密钥有效期还剩${minute}分钟")
                // Refreshes ahead of expiry; the checks come as often as the 20-minute margin.
                if (minute < 20) ossManager.requestOss()
            }
        }
    }
}
