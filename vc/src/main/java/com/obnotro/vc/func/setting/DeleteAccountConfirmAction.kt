/*
 * Runs account deletion as the dialog's dismissListener: hangs up through UserAgoraManager, sets
 * isDeleting to true for the activity's SettingLoadingObserver, then launches
 * DeleteAccountCoroutine with success and error callbacks on the same view model.
 */
package com.obnotro.vc.func.setting

import app.im.message.CommonUtils
import app.agora.call.UserAgoraManager
import app.setting.listeners.DeleteAccountCoroutine
import app.setting.listeners.DeleteAccountErrorCallback
import app.setting.listeners.DeleteAccountSuccessCallback

class DeleteAccountConfirmAction(private val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        UserAgoraManager.getInstance().onHangUp()
        val viewModel = activity.viewModel
        CommonUtils.updateValue(viewModel.isDeleting, true)
        CommonUtils.launchRequest(viewModel, 
            { DeleteAccountCoroutine(viewModel)() }, 
            DeleteAccountSuccessCallback(viewModel), 
            DeleteAccountErrorCallback(viewModel))
    }
}
