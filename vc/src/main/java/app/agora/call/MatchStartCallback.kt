/*
 * Runs after a matched call's start request succeeds, refreshing the wallet before logging the
 * success.
 */
package app.agora.call

import app.im.session.WalletManager
import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.match.MatchManager

object MatchStartCallback : (EmptyResponse) -> Unit {
    override fun invoke(p1: EmptyResponse) {
        val gender = MatchManager.instance.gender.value
        // Only a gender value of 2 skips the wallet refresh; any other value triggers it.
        if (gender != 2) {
            WalletManager.launchWalletUpdate()
        }

        XLog.i("Agora", "*************调用匹配通话开始成功")
    }
}
