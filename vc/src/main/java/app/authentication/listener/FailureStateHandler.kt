/*
 * Two-argument failure callback that ignores the code and message and sets both verifyResult and
 * verifying to false, ending the attempt as failed.
 */
package app.authentication.listener

import app.im.message.CommonUtils
import com.obnotro.vc.func.authentication.AuthenticationViewModel

class FailureStateHandler(private val viewModel: AuthenticationViewModel) :
    Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        CommonUtils.updateLiveData(viewModel.verifyResult, false)
        CommonUtils.updateLiveData(viewModel.verifying, false)
    }
}
