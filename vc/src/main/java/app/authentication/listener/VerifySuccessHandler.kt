/*
 * After a successful verify call, it sets verifyState to 1 on the current user profile if one is
 * loaded. It then calls runWithCallbacks with ResetStateCallback and ErrorStateCallback, and both
 * of them clear verifying.
 */
package app.authentication.listener

import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.authentication.AuthenticationViewModel

class VerifySuccessHandler(private val viewModel: AuthenticationViewModel) :
    Function1<EmptyResponse, Unit> {
    override fun invoke(it: EmptyResponse) {
        UserInfoMgr.instance.let { userMgr ->
            userMgr.userProfile.value?.apply {
                this.verifyState = 1
            }
            userMgr.runWithCallbacks(true, null, ResetStateCallback(this.viewModel), ErrorStateCallback(this.viewModel))
        }
    }
}
