/*
 * Handles a failed VC login: codes 1008, 1009 and 2005 report a login block and toast their own
 * message, 2003 only toasts, and other codes toast a generic message with ":104-" and the code.
 */
package app.login

import app.statistics.StatisticsReporter
import app.im.message.CommonUtils
import app.image.ToastUtils
import app.im.message.updateValue as update
import com.video.andr.R
import com.obnotro.vc.func.login.LoginVCViewModel

/** Maps known server error codes to their messages and resets the state. */
class LoginVCFailureHandler(
    val viewModel: LoginVCViewModel,
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, msg: String) {
        // Matching is on the decimal text, so code 7 falls to else and shows the message followed
        // by ":104-7".
        when (code.toString()) {
            "1008" -> {
                StatisticsReporter.reportLoginBlock("4", "2")
                ToastUtils.showToastRes(R.string.fe)
            }
            "1009" -> {
                StatisticsReporter.reportLoginBlock("5", "2")
                ToastUtils.showToastRes(R.string.fr)
            }
            "2003" -> ToastUtils.showToastRes(R.string.a8)
            "2005" -> {
                StatisticsReporter.reportLoginBlock("3", "2")
                ToastUtils.showToastRes(R.string.a9)
            }
            else -> ToastUtils.showToast(CommonUtils.getString2(R.string.lw) + ":104-" + code)
        }
        // Reached from every branch.
        viewModel.pairResult.update(Pair(true, false))
    }
}
