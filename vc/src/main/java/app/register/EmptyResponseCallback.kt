/*
 * Ignores the response and hands the wrapped action, wrapped in CallbackInvoker, to
 * WalletManager.launchWalletUpdate.
 */
package app.register

import app.im.session.WalletManager
import com.obnotro.vc.bean.EmptyResponse

class EmptyResponseCallback(
    private val callback: Function0<Unit>
) : Function1<EmptyResponse, Unit> {
    
    override fun invoke(response: EmptyResponse) {
        WalletManager.launchWalletUpdate(CallbackInvoker(callback))
    }
}
