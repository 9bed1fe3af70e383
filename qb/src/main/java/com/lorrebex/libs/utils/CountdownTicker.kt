/*
 * A main-thread ticker that adds one to a LiveData value each second, and a Spannable helper that
 * skips out-of-range spans.
 */
package com.lorrebex.libs.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Counts seconds on the main thread from [setStart]'s value, into [liveData], until [reset]. */
class CountdownTicker {
    private val seconds = MutableLiveData<Int>()
    val liveData: LiveData<Int> get() = seconds
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            seconds.value = (seconds.value ?: 0) + 1
            // Reposting itself keeps the count going until reset removes the pending tick; reset
            // leaves the last count in liveData.
            handler.postDelayed(this, 1000)
        }
    }

    fun setStart(start: Int) {
        seconds.value = start
        handler.postDelayed(tick, 1000)
    }

    fun reset() = handler.removeCallbacks(tick)
}

/** Sets [span] over [start] until [end] when that range lies in the text (else nothing). */
fun android.text.Spannable.setSpanSafely(span: Any, start: Int, end: Int, flags: Int) {
    // For example, start 2 and end 5 on a 4-character text is skipped because 5 exceeds the
    // length.
    if (start in 0..end && end <= length) setSpan(span, start, end, flags)
}
