package app.chat.input

import com.obnotro.pay.BasePayActivity
import com.obnotro.vc.widget.RequestGiftView
import kotlinx.coroutines.delay

class RequestGiftPayPollJob(private val view: RequestGiftView, private val closeCode: Int) {
    suspend fun run() {
        while (view.elapsed < 30) {
            delay(1000)
            // Time does not advance while the open pay screen's entrance is "19", so the timeout pauses during that
            // payment.
            if (BasePayActivity.currentEntrance != "19") {
                view.elapsed++
            }
        }
        view.hideGift()
        view.onClose?.invoke(closeCode, "2")
    }
}
