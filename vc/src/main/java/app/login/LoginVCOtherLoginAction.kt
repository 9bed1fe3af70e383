/*
 * Starts the Facebook sign-in flow on the VC screen's login view model.
 */
package app.login

import com.obnotro.vc.func.login.LoginVCActivity

class LoginVCOtherLoginAction(
    val activity: LoginVCActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.loginViewModel.loginWithFacebook(activity)
    }
}
