/*
 * Failure callback with code and message arguments that discards both and just clears the view
 * model's loading flag.
 */
package app.userprofile.edit.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class HideLoadingOnFailureCallback(private val viewModel: EditProfileViewModel) :
    Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        CommonUtils.setLiveValue(viewModel.loading, false)
    }
}
