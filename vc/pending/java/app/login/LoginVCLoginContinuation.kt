package app.login

import app.core.client.data.account.AccountStore
import app.core.client.util.LocationUtils
import com.obnotro.vc.bean.LoginRequest
import com.obnotro.vc.func.login.LoginVCViewModel

/**
 * Sends the login request, adding the saved phone country and a two-letter
 * location country when they are known.
 */
class LoginVCLoginContinuation(
    val account: String,
    val password: String,
    val viewModel: LoginVCViewModel,
) {
    suspend fun run(): Any? {
        // The account value fills the first argument with type 1.
        val request = LoginRequest(account, 1, password)
        val authStore = AccountStore.instance
        val phoneCountry = authStore.getPhoneCountry()
        // An empty saved phone country leaves the request field unset.
        if (phoneCountry.length > 0) {
            request.phoneCountry = phoneCountry
        }
        val geoCountry = LocationUtils.instance.getCountryCode()
        // Only two-letter codes are sent; the length check alone already rules out empty.
        if (geoCountry.length > 0 && geoCountry.length == 2) {
            request.locationCountry = geoCountry
        }
        return viewModel.repository.service.login(request)
    }
}
