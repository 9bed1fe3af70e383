/*
 * Two-argument callback that ignores the code and message and sets verifyResult to true and
 * verifying to false.
 */
package app.authentication.listener

import app.im.message.CommonUtils
import com.obnotro.vc.func.authentication.AuthenticationViewModel

class ErrorStateCallback(private val viewModel: AuthenticationViewModel) :
    Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        CommonUtils.updateLiveData(this.viewModel.verifyResult, true)
        CommonUtils.updateLiveData(this.viewModel.verifying, false)
    }
}
