/*
 * Wraps the settings view model service's logout call as a suspendable, invocable object.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.SettingViewModel

class LogoutCoroutine(
    private val model: SettingViewModel
) {

    suspend operator fun invoke() = model.service.logout()

}
