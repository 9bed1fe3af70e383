/*
 * Starts the Facebook sign-in flow of the phone screen's other-login view model.
 */
package app.login

import com.obnotro.vc.func.login.LoginPhoneActivity

class LoginPhoneOtherLoginAction(
    val activity: LoginPhoneActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.otherLoginViewModel.loginWithFacebook(activity)
    }
}
