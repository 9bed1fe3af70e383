/*
 * Applies a translation result to InputTranslateView while it waits in state 2.
 */
package app.chat.input

import app.image.ToastUtils
import app.chat.room.controller.DeviceInfo
import app.statistics.StatisticsReporter
import com.video.andr.R
import com.obnotro.vc.bean.TranslateResponse

/**
 * 翻译响应处理器
 */
class TranslateResponseHandler(private val owner: InputTranslateView) : (TranslateResponse) -> Unit {
    override operator fun invoke(response: TranslateResponse) {
        // Responses that arrive after the state has left 2 are dropped.
        if (owner.state == 2) {
            // Null or empty data is handled like a failure: back to state 1 with a toast.
            if (response.data.isNullOrEmpty()) {
                owner.updateState(1)
                ToastUtils.showToastRes(R.string.yh)
            } else {
                owner.resultText = response.data!!
                owner.updateState(3)
                StatisticsReporter.reportTranslateRequest(
                    DeviceInfo.getSystemLanguage(),
                    "2"
                )
            }
        }
    }
}
