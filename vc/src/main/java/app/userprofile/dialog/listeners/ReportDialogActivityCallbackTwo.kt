/*
 * Callback that hides the host activity's loading indicator again for a report dialog, which must
 * be attached to a BaseActivity.
 */
package app.userprofile.dialog.listeners

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.func.userprofile.dialog.ReportDialog

class ReportDialogActivityCallbackTwo(
    private val dialog: ReportDialog,
) : () -> Unit {
    override fun invoke() {
        (dialog.requireActivity() as BaseActivity).dismissLoading()
    }
}
