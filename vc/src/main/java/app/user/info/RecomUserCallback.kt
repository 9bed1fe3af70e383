/*
 * Records when the recommended-user request succeeded and logs it.
 */
package app.user.info

import android.os.SystemClock
import app.image.ServerTimeSync
import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

class RecomUserCallback(private val manager: UserInfoMgr) : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        // With sync on this is elapsed time plus offset, e.g. 10,000 + 2,000 = 12,000 ms;
        // otherwise it is the device wall clock.
        val nowMs = if (ServerTimeSync.enabled) {
            SystemClock.elapsedRealtime() + ServerTimeSync.offsetMillis
        } else {
            System.currentTimeMillis()
        }
        manager.lastRecomTime = nowMs
        XLog.log("abount_recom", "请求系统推荐用户成功")
    }
}
