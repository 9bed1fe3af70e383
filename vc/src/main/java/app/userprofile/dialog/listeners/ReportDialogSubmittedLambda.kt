/*
 * Success callback for a report: it shows a fixed string resource as a toast, then closes the
 * report dialog.
 */
package app.userprofile.dialog.listeners

import app.image.ToastUtils
import com.video.andr.R
import com.obnotro.vc.func.userprofile.dialog.ReportDialog

class ReportDialogSubmittedLambda(
    private val dialog: ReportDialog,
) : (Unit) -> Unit {
    override fun invoke(voidValue: Unit) {
        ToastUtils.showToastRes(R.string.v_)
        dialog.dismiss()
    }
}
