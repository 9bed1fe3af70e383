/*
 * Suspending step that asks the block dialog's view model to block the given profile.
 */
package app.userprofile.dialog.listeners

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.userprofile.dialog.BlockDialog

suspend fun blockUserAction(dialog: BlockDialog, profile: UserProfile) {
    dialog.viewModel.block(profile)
}
