package app.login

import app.core.client.util.LocationUtils
import com.obnotro.vc.bean.LoginRequest
import com.obnotro.vc.func.login.OtherLoginViewModel

/**
 * Sends the login request with the view model's phone country code and a
 * two-letter location country when it is known.
 */
class OtherLoginContinuation(
    val label: String,
    val type: Int,
    val viewModel: OtherLoginViewModel,
) {
    suspend fun run(): Any? {
        val request = LoginRequest(
            label,
            type,
            phoneCountry = viewModel.phoneCountryCode,
        )
        val geoCountry = LocationUtils.instance.getCountryCode()
        // Only two-letter location codes are attached; any other length is dropped.
        if (geoCountry.length > 0 && geoCountry.length == 2) {
            request.locationCountry = geoCountry
        }
        return viewModel.repository.service.login(request)
    }
}
