/*
 * Wraps the settings view model service's deleteUser call as a suspendable, invocable object.
 */
package app.setting.listeners

import com.obnotro.vc.func.setting.SettingViewModel

class DeleteAccountCoroutine(
    private val model: SettingViewModel
) {

    suspend operator fun invoke() = model.service.deleteUser()

}
