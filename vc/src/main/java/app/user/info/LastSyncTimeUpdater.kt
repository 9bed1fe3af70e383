/*
 * Records the token renewal time on the manager, then runs the optional callback. With useElapsed,
 * an elapsedRealtime of 5000 plus an offsetMillis of 1000 stores 6000. Otherwise the wall-clock
 * time is stored.
 */
package app.user.info

import android.os.SystemClock
import app.image.ServerTimeSync
import com.obnotro.vc.bean.EmptyResponse

class LastSyncTimeUpdater(
    private val manager: UserInfoMgr,
    private val callback: (() -> Unit)?
) : Function1<EmptyResponse, Unit> {
    override fun invoke(response: EmptyResponse) {
        manager.lastTokenRenewTime = if (ServerTimeSync.useElapsed) {
            SystemClock.elapsedRealtime() + ServerTimeSync.offsetMillis
        } else {
            System.currentTimeMillis()
        }
        callback?.invoke()
    }
}
