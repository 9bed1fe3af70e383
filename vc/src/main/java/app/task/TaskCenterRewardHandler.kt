/*
 * Handles a successful sign-in inside the task center activity. It reports the check-in day, hides
 * the submit button and the loading indicator, and opens a DailyCheckRewardDlg when an award is
 * present.
 */
package app.task

import android.view.View
import app.statistics.StatisticsReporter
import com.obnotro.vc.bean.SignResultResponse
import com.obnotro.vc.func.task.DailyCheckRewardDlg
import com.obnotro.vc.func.task.TaskCenterActivity

class TaskCenterRewardHandler(private val activity: TaskCenterActivity) :
    (SignResultResponse) -> Unit {
    override fun invoke(response: SignResultResponse) {
        // A missing signInfo counts as 0 prior days, so the report is "1" instead of throwing.
        val days = (activity.signInfo?.consecutiveDays ?: 0) + 1
        StatisticsReporter.reportCheckinDone(days.toString())
        with(activity.binding) {
            tvSubmit.visibility = View.GONE
            activity.dismissLoading()
            // The dialog is shown only when an award has category 102.
            response.awards.firstOrNull { it.category == 102 }?.let { award ->
                DailyCheckRewardDlg(activity).apply {
                    awardInfo = award
                    show()
                }
            }
        }
    }
}
