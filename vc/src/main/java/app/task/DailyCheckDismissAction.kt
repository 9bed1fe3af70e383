/*
 * No-argument callback that dismisses the daily check dialog and then hides its activity's loading
 * indicator.
 */
package app.task

import com.obnotro.vc.func.task.DailyCheckDlg

class DailyCheckDismissAction(private val dialog: DailyCheckDlg) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        dialog.activity.dismissLoading()
    }
}
