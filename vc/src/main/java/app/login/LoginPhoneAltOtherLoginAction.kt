/*
 * Starts the Google sign-in flow of the phone screen's other-login view model.
 */
package app.login

import com.obnotro.vc.func.login.LoginPhoneActivity

class LoginPhoneAltOtherLoginAction(
    val activity: LoginPhoneActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.otherLoginViewModel.loginWithGoogle(activity)
    }
}
