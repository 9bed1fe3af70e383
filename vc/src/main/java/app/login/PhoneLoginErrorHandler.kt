/*
 * Maps a phone-login error code to a toast, reports a login-block statistic for codes 2005, 1008
 * and 1009, and always clears the view model's loading flag afterwards.
 */
package app.login

import app.image.ToastUtils
import app.image.ViewUtils
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.func.login.OtherLoginViewModel

/**
 * 登录错误信息
 */
class PhoneLoginErrorHandler(private val viewModel: OtherLoginViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, error: String) {
        // The code is compared as a string, so 2005 becomes "2005"; any unlisted code, such as
        // 401, toasts the generic resource string followed by ":208-401".
        when (code.toString()) {
            "2005" -> {
                StatisticsReporter.reportLoginBlock("3",
                        "2"
                )
                ToastUtils.showToastRes(R.string.a9)
            }
            "2003" -> {
                ToastUtils.showToastRes(R.string.a8)
            }
            "1008" -> {
                StatisticsReporter.reportLoginBlock("4",
                        "2"
                )
                ToastUtils.showToastRes(R.string.fe)
            }
            "1009" -> {
                StatisticsReporter.reportLoginBlock("5",
                        "2"
                )
                ToastUtils.showToastRes(R.string.fr)
            }
            else -> {
                ToastUtils.showToast(ViewUtils.getString(R.string.rl) + ":208-$code")
            }
        }
        viewModel.loading.value = false
    }
}
