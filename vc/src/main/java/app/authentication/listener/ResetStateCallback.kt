/*
 * No-argument callback that ends verification by setting verifyResult to true and verifying to
 * false.
 */
package app.authentication.listener

import app.im.message.CommonUtils
import com.obnotro.vc.func.authentication.AuthenticationViewModel

class ResetStateCallback(private val viewModel: AuthenticationViewModel) :
    Function0<Unit> {
    override fun invoke() {
        CommonUtils.updateLiveData(this.viewModel.verifyResult, true)
        CommonUtils.updateLiveData(this.viewModel.verifying, false)
    }
}
