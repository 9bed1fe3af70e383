/*
 * Ends a profile save by clearing the loading flag and then publishing true to saveResult.
 */
package app.userprofile.edit.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class SaveSucceededAction(private val viewModel: EditProfileViewModel) : () -> Unit {
    override fun invoke() {
        CommonUtils.setLiveValue(viewModel.loading, false)
        CommonUtils.setLiveValue(viewModel.saveResult, true)
    }
}
