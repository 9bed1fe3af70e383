/*
 * Runs a once-per-second countdown on the main looper and publishes it through countDownTime. The
 * end point is fixed by the first startCountDown call; later calls clear any pending tick and
 * restart the ticking toward that same end point.
 */
package app.core.main.manager

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData

/**
 * The special (first-recharge) offer's countdown: the time left as "hh:mm:ss", once a second. It
 * runs for OFFER_MILLIS from the first start in the process.
 */
class SpecialOfferManager private constructor() {
    val countDownTime = MutableLiveData<String>()
    private var endTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // Whole seconds left, clamped at zero. For example, 3725000 ms left gives 3725 s,
            // shown as 01:02:05. Ticking stops once the value reaches 0.
            val left = maxOf(0L, endTime - SystemClock.elapsedRealtime()) / 1000
            countDownTime.value = String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
            if (left > 0) handler.postDelayed(this, 1000L)
        }
    }

    fun startCountDown() {
        if (endTime == 0L) endTime = SystemClock.elapsedRealtime() + OFFER_MILLIS
        handler.removeCallbacks(tick)
        tick.run()
    }

    companion object {
        const val OFFER_MILLIS = 24 * 60 * 60 * 1000L
        val instance by lazy { SpecialOfferManager() }
    }
}
