/*
 * Suspending step that reports the view model's current profile, sending its id and nickname with
 * the reason and detail.
 */
package app.userprofile.dialog.listeners

import com.obnotro.vc.func.userprofile.dialog.ReportDialog

suspend fun reportDialogReportCoroutine(
    dialog: ReportDialog,
    reasonCode: Int,
    reason: String?,
    detail: String,
) {
    // Throws NullPointerException if the view model holds no profile yet.
    val profile = dialog.viewModel.profile!!
    dialog.viewModel.report(
        profile.id,
        profile.nickname,
        reasonCode,
        reason,
        detail,
    )
}
