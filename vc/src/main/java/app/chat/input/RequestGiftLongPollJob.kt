package app.chat.input

import com.obnotro.pay.BasePayActivity
import com.obnotro.vc.widget.RequestGiftView
import kotlinx.coroutines.delay

class RequestGiftLongPollJob(private val view: RequestGiftView, private val closeCode: Int) {
    suspend fun run() {
        // Same as the pay job but with a 60-tick limit, paused while the open pay screen's entrance is "20".
        while (view.elapsed < 60) {
            delay(1000)
            if (BasePayActivity.currentEntrance != "20") {
                view.elapsed++
            }
        }
        view.hideGift()
        view.onClose?.invoke(closeCode, "2")
    }
}
