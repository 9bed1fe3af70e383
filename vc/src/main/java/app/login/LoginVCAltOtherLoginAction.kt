package app.login

import com.obnotro.vc.func.login.LoginVCActivity

/**
 * Starts the Google sign-in flow on the VC screen's login view model.
 */
class LoginVCAltOtherLoginAction(
    val activity: LoginVCActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.loginViewModel.loginWithGoogle(activity)
    }
}
