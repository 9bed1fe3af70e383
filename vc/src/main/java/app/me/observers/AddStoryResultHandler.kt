package app.me.observers

import com.obnotro.vc.func.me.MeViewModel
import app.user.info.UserInfoMgr

/**
 * Runs after the story post succeeds and only starts a user info refresh.
 */
class AddStoryResultHandler(private val viewModel: MeViewModel) : ((com.obnotro.vc.bean.EmptyResponse) -> Unit) {
    override fun invoke(response: com.obnotro.vc.bean.EmptyResponse) {
        // Story posted; refresh user info before updating the UI state
        UserInfoMgr.getInstance().refreshUserInfo(
            ResetUploadStateAction(viewModel),
            ShowUploadErrorAction(viewModel)
        )
    }
}
