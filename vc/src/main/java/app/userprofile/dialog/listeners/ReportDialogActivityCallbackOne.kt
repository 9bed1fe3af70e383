/*
 * Callback that shows the host activity's loading indicator for a report dialog, which must be
 * attached to a BaseActivity.
 */
package app.userprofile.dialog.listeners

import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.func.userprofile.dialog.ReportDialog

class ReportDialogActivityCallbackOne(
    private val dialog: ReportDialog,
) : () -> Unit {
    override fun invoke() {
        (dialog.requireActivity() as BaseActivity).showLoading()
    }
}
