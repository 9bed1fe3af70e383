/*
 * Acts as the upload callback for OssManager. On success it stores the returned URL in the view
 * model's entrance and launches verifyRealPerson with it, passing the outcome to
 * VerifySuccessHandler or FailureStateHandler. On failure it sets both verifying and verifyResult
 * to false. Progress is ignored.
 */
package app.authentication.listener

import app.chat.room.controller.OssManager
import app.im.message.CommonUtils
import com.obnotro.vc.bean.Authentication
import com.obnotro.vc.func.authentication.AuthenticationViewModel

class AuthenticationListener(private val viewModel: AuthenticationViewModel) :
    OssManager.UploadCallback {
    override fun onSuccess(url: String) {
        this.viewModel.entrance = url
        CommonUtils.launchRequest(this.viewModel, {
            this.viewModel.authService.verifyRealPerson(
                Authentication(this.viewModel.entrance)
            )
        }, VerifySuccessHandler(this.viewModel), FailureStateHandler(this.viewModel))
    }

    override fun onFailure() {
        CommonUtils.updateLiveData(this.viewModel.verifying, false)
        CommonUtils.updateLiveData(this.viewModel.verifyResult, false)
    }

    override fun onProgress(progress: Float) {
    }

}
