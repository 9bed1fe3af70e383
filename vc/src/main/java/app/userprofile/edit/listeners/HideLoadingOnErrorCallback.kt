/*
 * Error callback that ignores its code and message and only sets the view model's loading flag to
 * false.
 */
package app.userprofile.edit.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class HideLoadingOnErrorCallback(private val viewModel: EditProfileViewModel) :
    Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        CommonUtils.setLiveValue(viewModel.loading, false)
    }
}
