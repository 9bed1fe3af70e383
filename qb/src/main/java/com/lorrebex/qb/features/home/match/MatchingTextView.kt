/*
 * Animates a matching label by appending zero to three dots to baseText every 500 ms on the main
 * thread. startAnimation drops any pending run before posting, so only one loop runs.
 * stopAnimation empties the text and cancels the loop.
 */
package com.lorrebex.qb.features.home.match

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lorrebex.qb.R

class MatchingTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private val baseText = context.getString(R.string.matchingText)
    private val handler = Handler(Looper.getMainLooper())
    private var dotCount = 0

    override fun run() {
        // Cycles 0, 1, 2, 3, 0, so the first run after startAnimation shows one dot.
        dotCount = if (dotCount == 3) 0 else dotCount + 1

        when (dotCount) {
            0 -> text = baseText
            1 -> text = "$baseText."
            2 -> text = "$baseText.."
            3 -> text = "$baseText..."
        }

        handler.postDelayed(this, 500)
    }

    fun startAnimation() {
        handler.removeCallbacks(this)
        handler.post(this)
    }

    fun stopAnimation() {
        text = ""
        handler.removeCallbacks(this)
    }
}
