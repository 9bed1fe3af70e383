/*
 * On a save response it ignores the body and calls UserInfoMgr.runWithCallbacks.
 * SaveSucceededAction is passed as the success action and HideLoadingOnErrorCallback as the error
 * handler.
 */
package app.userprofile.edit.listeners

import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.EmptyResponse
import com.obnotro.vc.func.userprofile.edit.EditProfileViewModel

class SaveResponseHandler(private val viewModel: EditProfileViewModel) : (EmptyResponse) -> Unit{
    override fun invoke(response: EmptyResponse) {
        UserInfoMgr.getInstance().runWithCallbacks(
            true,
            SaveSucceededAction(viewModel),
            null,
            HideLoadingOnErrorCallback(viewModel)
        )
    }
}
