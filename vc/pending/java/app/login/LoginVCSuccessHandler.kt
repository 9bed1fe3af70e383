package app.login

import app.core.client.data.account.AccountStore
import app.core.client.util.UserManager
import app.core.ext.update
import com.obnotro.vc.bean.LoginResponse
import com.obnotro.vc.func.login.LoginVCViewModel

/**
 * Stores the token and either loads the user info (already initialized)
 * or moves on to step 2.
 */
class LoginVCSuccessHandler(
    phoneNumber: String,
    val viewModel: LoginVCViewModel,
) : Function1<LoginResponse, Unit> {
    override fun invoke(response: LoginResponse) {
        val authStore = AccountStore.instance
        // Token and login state are saved before either branch, so both see a logged-in account.
        authStore.saveToken(response.token)
        authStore.loginState = 1
        UserManager.get().onLoggedIn()
        // Accounts that are already set up load their info, which moves to step 3 on success.
        if (response.hasInit) {
            AccountStore.instance.loadUserInfo(
                LoginVCResetStateAction(viewModel),
                LoginVCErrorHandler(viewModel),
            )
        } else {
            viewModel.pairResult.update(Pair(true, false))
            // New accounts go to step 2 without loading user info.
            viewModel.numberResult.update(2)
        }
    }
}
