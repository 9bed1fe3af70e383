/*
 * Callback that hides the host activity's loading indicator for a block dialog, which must be
 * attached to a BaseActivity.
 */
package app.userprofile.dialog.listeners

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.func.userprofile.dialog.BlockDialog

class OnBlockFinished(
    private val dialog: BlockDialog,
) : () -> Unit {
    override fun invoke() {
        (dialog.requireActivity() as BaseActivity).dismissLoading()
    }
}
