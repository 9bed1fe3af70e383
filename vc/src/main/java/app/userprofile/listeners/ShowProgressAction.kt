/*
 * Writes true to the same viewModel.loading as ShowLoadingAction, so progress and loading share
 * one flag.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserStoryFragment

internal class ShowProgressAction(private val fragment: UserStoryFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.updateLiveData(fragment.viewModel.loading, true)
    }
}
