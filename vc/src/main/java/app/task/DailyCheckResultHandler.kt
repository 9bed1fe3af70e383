/*
 * Handles a successful sign-in from the daily check dialog. It reports the check-in, hides the
 * loading indicator and swaps the dialog's content for the reward layout. That layout's reward
 * text gets a DailyCheckCancelListener click handler.
 */
package app.task

import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.bean.SignResultResponse
import com.obnotro.vc.databinding.DialogDailyCheckRewardBinding
import com.obnotro.vc.func.task.DailyCheckDlg

class DailyCheckResultHandler(private val dialog: DailyCheckDlg) :
    (SignResultResponse) -> Unit {
    override fun invoke(response: SignResultResponse) {
        // The reported day is consecutiveDays plus one, so 3 prior days reports "4"; signInfo must
        // be non-null here or this throws.
        StatisticsReporter.reportCheckinDone(
            (dialog.signInfo!!.consecutiveDays + 1).toString()
        )
        dialog.activity.dismissLoading()
        val root = DialogDailyCheckRewardBinding.inflate(dialog.layoutInflater)
        // This replaces the whole dialog content, so the earlier check-in layout is no longer
        // shown.
        dialog.setContentView(root.rootLayout)
        // The reward is filled in only when an award has category 102.
        response.awards.firstOrNull { it.category == 102 }?.let {
            root.titleText.text = "+" + it.price
            root.svgaView.loops = -1
            root.svgaView.loadRawResource(R.raw.check_in_today)
        }
        root.rewardText.setOnClickListener(DailyCheckCancelListener(dialog))
    }
}
