/*
 * Logs the points returned by the points call, then starts a wallet update. The stored pointSystem
 * is not read.
 */
package app.chat

import app.im.session.WalletManager
import com.obnotro.common.XLog

class PointsFetchedHandler(private val pointSystem: PointSystem) : (Float) -> Unit {
    override fun invoke(points: Float) {
        XLog.log("about_chat", "获取积分接口成功${points}")
        WalletManager.launchWalletUpdate()
    }
}
