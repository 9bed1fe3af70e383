/*
 * Counts down on a RequestGiftTimerView, writing the remaining time as "00:SS" each second and
 * "00:00" at the end.
 */
package app.chat.input

import android.os.CountDownTimer
import com.obnotro.vc.widget.RequestGiftTimerView

class GiftCountdownTimer : CountDownTimer {

    private val view: RequestGiftTimerView

    constructor(view: RequestGiftTimerView, millis: Long) : super(millis, 1000) {
        this.view = view
    }

    override fun onFinish() {
        view.countdownText.text = "00:00"
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 9500 ms left gives 9 + 1 = 10, shown as "00:10".
        val sec = (millisUntilFinished / 1000).toInt() + 1
        view.countdownText.text = "00:" + (if (sec < 10) "0$sec" else sec.toString())
    }
}
