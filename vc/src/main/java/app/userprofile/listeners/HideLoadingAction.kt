/*
 * Callback writing false to the fragment's viewModel.loading; usable wherever a () -> Unit
 * function is expected.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserStoryFragment

internal class HideLoadingAction(private val fragment: UserStoryFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.updateLiveData(fragment.viewModel.loading, false)
    }
}
