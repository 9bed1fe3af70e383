/*
 * Same effect as HideLoadingAction: invoking it writes false to viewModel.loading, not a separate
 * progress value.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserStoryFragment

internal class HideProgressAction(private val fragment: UserStoryFragment) : () -> Unit {
    override fun invoke() {
        CommonUtils.updateLiveData(fragment.viewModel.loading, false)
    }
}
