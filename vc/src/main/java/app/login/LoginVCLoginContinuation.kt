/*
 * Builds a type-1 login request for the phone service, adding the saved phone and last location
 * countries only when they qualify; the token handler runs it inside its request launch.
 */
package app.login

import app.chat.room.controller.LocationUtil
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.LoginRequest
import com.obnotro.vc.bean.LoginResponse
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
    suspend fun run(): LoginResponse {
        val request = LoginRequest(account, 1, password)
        val authStore = UserInfoMgr.getInstance()
        val phoneCountry = authStore.phoneCountryCode2
        if (phoneCountry.length > 0) {
            request.phoneCountry = phoneCountry
        }
        val geoCountry = LocationUtil.lastCountryCode2
        // Only two-character codes are sent: "US" is set, while "USA" or an empty code leaves the
        // field unset.
        if (geoCountry.length > 0 && geoCountry.length == 2) {
            request.locationCountry = geoCountry
        }
        return viewModel.repository.phoneService.login(request)
    }
}
