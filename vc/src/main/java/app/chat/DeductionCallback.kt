/*
 * Logs the billing result. When a balance arrives, it becomes the wallet's diamonds, videoCount is
 * set to zero and balances are published; a null balance is only logged.
 */
package app.chat

import app.im.session.WalletManager
import com.obnotro.common.XLog

/**
 * 扣费成功回调：记录日志并更新钱包数据。
 */
class DeductionCallback(private val pointSystem: PointSystem) : Function1<Float?, Unit> {
    override fun invoke(balance: Float?) {
        XLog.log("about_chat", "扣费接口成功" + balance)
        balance?.let {
            WalletManager.instance.diamonds = it
            WalletManager.instance.videoCount = 0
            WalletManager.instance.publishBalances()
        }
    }
}
