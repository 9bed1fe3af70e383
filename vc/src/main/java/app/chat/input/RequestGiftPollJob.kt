/*
 * Adds one to the view's shared elapsed counter each second until it reaches 30, then hides the
 * gift and calls onClose with "2".
 */
package app.chat.input

import com.obnotro.vc.widget.RequestGiftView
import kotlinx.coroutines.delay

class RequestGiftPollJob(private val view: RequestGiftView, private val closeCode: Int) {
    suspend fun run() {
        while (view.elapsed < 30) {
            delay(1000)
            view.elapsed++
        }
        view.hideGift()
        view.onClose?.invoke(closeCode, "2")
    }
}
