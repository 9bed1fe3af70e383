package app.agora.call

import app.im.session.WalletManager
import com.obnotro.common.XLog
import com.obnotro.vc.bean.EmptyResponse

/** Refreshes wallet and free-time state after a call ends. */
object CallEndSuccessAction : Function1<EmptyResponse, Unit> {
  override fun invoke(resp: EmptyResponse) {
    XLog.e("Agora", "*************调用通话结束成功")
    // Wallet refresh and free-time recheck both run after a successful hangup.
    WalletManager.getInstance().launchWalletUpdate()
    DeductionUtil.instance.checkFreeTime(NoOpIntAction)
  }
}
