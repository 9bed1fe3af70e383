/*
 * Callback writing true to the fragment's viewModel.loading; HideLoadingAction writes false to the
 * same value.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserStoryFragment

internal class ShowLoadingAction(private val fragment: UserStoryFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.updateLiveData(fragment.viewModel.loading, true)
    }
}
